package app.intro

import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder

/** A category card of the onboarding list. */
class CategoryHolder(val adapter: OnboardingAdapter, val binding: StateHolder) : RecyclerView.ViewHolder(binding.root)
