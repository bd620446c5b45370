/*
 * Stand-in for androidx.compose.ui:ui-viewbinding (AndroidViewBinding), which the offline
 * repository does not serve. It inflates the view binding once with the given factory inside an
 * AndroidView and applies update to the binding on each recomposition, as the library does; as
 * there, it inflates with the enclosing fragment's inflater, so a FragmentContainerView in the
 * layout adds its fragment to that fragment's child fragment manager.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val view = LocalView.current
    // The library returns the binding root itself with no wrapper; this stub wraps the root in a
    // FrameLayout, so the modifier and layout apply to that wrapper.
    AndroidView(
        factory = { context ->
            val parent = FrameLayout(context)
            val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
            val binding = factory(fragment?.layoutInflater ?: LayoutInflater.from(context), parent, false)
            parent.tag = binding
            parent.addView(binding.root)
            parent
        },
        modifier = modifier,
        update = { parent ->
            @Suppress("UNCHECKED_CAST")
            (parent.tag as T).update()
        }
    )
}
