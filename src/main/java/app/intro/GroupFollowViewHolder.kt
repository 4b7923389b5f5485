package app.intro

import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding

/** The horizontal group card of the suggestion list. */
class GroupFollowViewHolder(val adapter: OnboardingAdapter, val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root)
