/*
 * Resolves a Hilt-injected ViewModel inside Compose, optionally under a key so that several
 * instances of one class can share a store. It builds a HiltViewModelFactory from the current
 * context and back stack entry. It then hands that factory and the owner's default creation extras
 * to the standard viewModel call, which returns the stored instance for that key or creates one.
 */
package com.lanlalix.engine.presentation.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

/**
 * Wrapper for [viewModel] composable that uses [HiltViewModelFactory].
 */
@Composable
inline fun <reified VM : ViewModel> keyedViewModel(key: String? = null): VM {
    // The current ViewModelStoreOwner must be a NavBackStackEntry, because the factory line below
    // casts it to one.
    val context = LocalContext.current

    // Create Hilt factory and defaults
    val hiltFactory = HiltViewModelFactory(context, LocalViewModelStoreOwner.current as NavBackStackEntry)
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that provide default creation extras pass them on; any other owner gets empty extras.
    val defaultExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // Delegate to standard viewModel function
    return viewModel(
        key = key,
        modelClass = VM::class.java,
        viewModelStoreOwner = viewModelStoreOwner,
        factory = hiltFactory,
        extras = defaultExtras
    )
}
