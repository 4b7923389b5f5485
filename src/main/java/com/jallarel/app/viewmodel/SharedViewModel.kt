package com.jallarel.app.viewmodel

import androidx.lifecycle.ViewModel

/** The activity-scoped view model that the cart and payment screens share. */
class SharedViewModel : ViewModel()
