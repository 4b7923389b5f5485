package app.intro

import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding

/** The vertical group card of the onboarding list (sighup_manufacturer_suggested_card). */
class GroupHolder(val adapter: OnboardingAdapter, val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root)
