package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.LayoutIds
import app.res.ViewIds

/**
 * One page of the intro pager: its image, title and text come from the arguments that
 * PagerFragmentAdapter sets.
 */
class IntroPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_intro_screen_content, container, false)
        val args = requireArguments()
        view.findViewById<ImageView>(ViewIds.image).setImageResource(args.getInt("ARG_DRAWABLE"))
        view.findViewById<TextView>(ViewIds.text2).text = args.getString("ARG_TITLE")
        view.findViewById<TextView>(ViewIds.text1).text = args.getString("ARG_BOTTOM")
        return view
    }
}
