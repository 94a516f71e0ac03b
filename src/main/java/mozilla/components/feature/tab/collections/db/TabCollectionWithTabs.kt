/*
 * Holds one collection row together with the tabs whose tab_collection_id equals its id; Room
 * fills both on reads.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A collection together with its tabs.
 */
class TabCollectionWithTabs {
    @Embedded
    lateinit var collection: TabCollectionEntity

    /**
     * An empty list for a collection that has no tabs.
     */
    @Relation(parentColumn = "id", entityColumn = "tab_collection_id")
    lateinit var tabs: List<TabEntity>
}
