/*
 * Home tab fragment. It inflates its layout and wires two entries: search opens SearchActivity,
 * and the user entry opens UserActivity with the stored uid.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account.UserManager
import com.dirror.music.ui.activity.SearchActivity
import com.dirror.music.ui.activity.UserActivity
import com.sayqz.tunefree.R

/** The home page: the personal-FM card, search and the user's page. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        view.findViewById<View>(R.id.tvSearch).setOnClickListener { startActivity(Intent(context, SearchActivity::class.java)) }
        view.findViewById<View>(R.id.tvUser).setOnClickListener {
            // The uid is read at tap time, so a login made after the view was built is used. With
            // no login it is 0.
            startActivity(Intent(context, UserActivity::class.java).putExtra("uid", UserManager.uid))
        }
        return view
    }
}
