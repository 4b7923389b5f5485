package app.intro

import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder

/** The title row at the top of the vertical onboarding list. */
class TitleHolder(val adapter: OnboardingAdapter, val binding: StateHolder) : RecyclerView.ViewHolder(binding.root)
