package mozilla.components.concept.engine.permission

/**
 * A site's permissions. Only the statuses that the site permissions database stores live here;
 * each value carries the Int that the database stores for it.
 */
class SitePermissions {
    /**
     * Whether a permission is granted, refused, or not yet asked for.
     */
    enum class Status(val id: Int) {
        BLOCKED(-1), NO_DECISION(0), ALLOWED(1)
    }

    /**
     * Whether media may play by itself.
     */
    enum class AutoplayStatus(val id: Int) {
        BLOCKED(-1), ALLOWED(1)
    }
}
