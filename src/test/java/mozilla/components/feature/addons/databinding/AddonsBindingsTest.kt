/*
 * Checks the view binding classes of the add-ons layouts under Robolectric. Each test inflates a
 * layout into a shared FrameLayout. It then asserts that the root became the parent's first child
 * and that every bound field is the very view that carries its id. Some tests also check default
 * button and checkbox texts. The last test checks the error bind reports when required views are
 * gone.
 */
package mozilla.components.feature.addons.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import mozilla.components.feature.addons.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddonsBindingsTest {
    /**
     * Wraps the application in an AppCompat light theme so that AppCompat views in these layouts
     * can resolve their theme attributes while inflating.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    private val inflater = LayoutInflater.from(context)
    /**
     * Each test gets its own parent, so the binding attached in a test is always its child 0.
     */
    private val parent = FrameLayout(context)

    /**
     * Each pair runs from an id to a binding field. assertSame compares identity, so a field that
     * points at another view fails even if that view looks alike. The id's resource name labels
     * the failure.
     */
    private fun assertBound(root: View, vararg views: Pair<Int, View>) {
        assertSame(root, parent.getChildAt(0))
        views.forEach { (id, view) -> assertSame(root.resources.getResourceName(id), root.findViewById(id), view) }
    }

    @Test
    fun addonInstalledDialog() {
        // Passing true for attachToParent adds the root to parent, which assertBound's first check
        // relies on.
        val binding = MozacFeatureAddonsFragmentDialogAddonInstalledBinding.inflate(inflater, parent, true)
        assertBound(binding.root, R.id.icon to binding.icon, R.id.title to binding.title, R.id.description to binding.description,
            R.id.allow_in_private_browsing to binding.allowInPrivateBrowsing, R.id.confirm_button to binding.confirmButton)
        // These texts come from the default string resources.
        assertEquals("Okay", binding.confirmButton.text.toString())
        assertEquals("Allow in private browsing", binding.allowInPrivateBrowsing.text.toString())
    }

    @Test
    fun addonPermissionsDialog() {
        // The same check as above, for the permissions dialog.
        val binding = MozacFeatureAddonsFragmentDialogAddonPermissionsBinding.inflate(inflater, parent, true)
        assertBound(binding.root, R.id.icon to binding.icon, R.id.title to binding.title, R.id.permissions to binding.permissions,
            R.id.allow_button to binding.allowButton, R.id.deny_button to binding.denyButton)
        // Only the deny button's text is checked here.
        assertEquals("Deny", binding.denyButton.text.toString())
    }

    @Test
    fun addonItem() {
        // This layout has the most bound views, and each must map to the view with its own id.
        val binding = MozacFeatureAddonsItemBinding.inflate(inflater, parent, true)
        assertBound(binding.root, R.id.add_on_item to binding.addOnItem, R.id.add_on_icon to binding.addOnIcon,
            R.id.add_button to binding.addButton, R.id.allowed_in_private_browsing_label to binding.allowedInPrivateBrowsingLabel,
            R.id.details_container to binding.detailsContainer, R.id.add_on_name to binding.addOnName,
            R.id.add_on_description to binding.addOnDescription, R.id.rating to binding.rating,
            R.id.rating_accessibility to binding.ratingAccessibility, R.id.review_count to binding.reviewCount,
            R.id.add_on_status_error to binding.addOnStatusError, R.id.add_on_status_error_message to binding.addOnStatusErrorMessage,
            R.id.add_on_status_error_learn_more_link to binding.addOnStatusErrorLearnMoreLink)
    }

    @Test
    fun permissionItem() {
        val binding = MozacFeatureAddonsPermissionItemBinding.inflate(inflater, parent, true)
        // R ids are shared across layouts in one package, so add_on_item here is the same constant
        // the item layout uses.
        assertBound(binding.root, R.id.add_on_item to binding.addOnItem, R.id.permission to binding.permission)
    }

    @Test
    fun sectionItem() {
        val binding = MozacFeatureAddonsSectionItemBinding.inflate(inflater, parent, true)
        // The same two-step check as above: root attached, then each field matched to its id.
        assertBound(binding.root, R.id.divider to binding.divider, R.id.title to binding.title)
    }

    @Test
    fun unsupportedSectionItem() {
        val binding = MozacFeatureAddonsSectionUnsupportedSectionItemBinding.inflate(inflater, parent, true)
        // The same check, for the unsupported section's item.
        assertBound(binding.root, R.id.unsupported_add_on_item to binding.unsupportedAddOnItem, R.id.title to binding.title,
            R.id.description to binding.description)
    }

    @Test
    fun unsupportedItem() {
        val binding = MozacFeatureAddonsUnsupportedItemBinding.inflate(inflater, parent, true)
        // The same check, for an unsupported add-on row.
        assertBound(binding.root, R.id.add_on_icon to binding.addOnIcon, R.id.add_on_name to binding.addOnName,
            R.id.add_on_remove_button to binding.addOnRemoveButton)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Inflated without a parent, so the root stands alone and its children can be removed
        // before binding again.
        val root = MozacFeatureAddonsFragmentDialogAddonInstalledBinding.inflate(inflater).root
        // Title is removed first, yet the message must name description. bind stops at the first
        // view it finds missing, in its own order of checks, and it checks description before
        // title.
        root.removeView(root.findViewById(R.id.title))
        root.removeView(root.findViewById(R.id.description))
        // A missing required view makes bind throw NullPointerException, and the message carries
        // the id's full resource name.
        val error = assertThrows(NullPointerException::class.java) { MozacFeatureAddonsFragmentDialogAddonInstalledBinding.bind(root) }
        assertEquals("Missing required view with ID: mozilla.components.feature.addons:id/description", error.message)
    }
}
