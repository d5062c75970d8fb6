/*
 * Fragment showing the playlists in a grid. onCreateView builds its ListBinding by hand.
 * onViewCreated then observes the ListDataHolder view model and starts load, passing each
 * delivered list to ResultDispatcher kind 4 on the main thread.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ListBinding
import app.callbacks.ListDataHolder
import app.callbacks.ResultDispatcher
import app.ui.util.AppUtils
import com.sayqz.tunefree.R

/** The playlists in a two-column grid. */
class GridListFragment : Fragment() {
    @JvmField
    var _binding: ListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_grid_list, container, false) as ConstraintLayout
        _binding = ListBinding(root, root.findViewById(R.id.rvList), 0)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val holder = ViewModelProvider(this)[ListDataHolder::class.java]
        // Observing with viewLifecycleOwner ends the observation together with the view, matching
        // when _binding is cleared.
        holder.listData.observe(viewLifecycleOwner) { AppUtils.runOnMainThread(ResultDispatcher(this, it, 4)) }
        holder.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held while the fragment itself lives on in the
        // pager.
        _binding = null
    }
}
