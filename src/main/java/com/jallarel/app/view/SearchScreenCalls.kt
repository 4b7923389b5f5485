package com.jallarel.app.view

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/* The forms in which the search screen calls the navigation and clipboard helpers. */

/** Navigates by directions, where they lead from the current destination. */
fun navigateTo(navController: NavController, directions: NavDirections) = ViewUtils.navigate(navController, directions)

fun Context.copyToClipboard(text: String) = copyToClipboard(this, text)
