/*
 * Supplies a Koin ViewModelOwner that uses this fragment itself as both the ViewModel store and
 * the saved-state registry.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ParentViewModelOwnerProvider(val fragment: Fragment): () -> ViewModelOwner {
 override fun invoke(): ViewModelOwner {
     return ViewModelOwner.from(
         fragment,
         fragment
     )
 }

}
