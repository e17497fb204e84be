/*
 * Builds the Koin module that wires the app's dependency graph: a Room phrasebook database and its
 * two DAOs, repositories, a preferences store, Firebase Remote Config, a review helper and the
 * view models. Each single is created lazily on first request and then shared. Every get() is
 * resolved by the constructor parameter's type, so declaration order inside the block does not
 * matter.
 */
package com.example.inovativetranslator.Databaseses

import androidx.room.Room
import com.example.inovativetranslator.Repositories.ConfigRepository
import com.example.inovativetranslator.Repositories.HistoryRepo
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Repositories.languageRepo
import com.example.inovativetranslator.Utils.InAppReviewHelper
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.ViewModels.CameratRanslationViewModel
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.ConversationViewModel
import com.example.inovativetranslator.ViewModels.FavaritesViewModel
import com.example.inovativetranslator.ViewModels.HistoryViewModel
import com.example.inovativetranslator.ViewModels.LanguageViewModel
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object MyAppModule {
    /**
     * The application instance is captured here and passed directly where a concrete AppClass,
     * rather than androidContext(), is used.
     */
    fun getModule(applicationClass: AppClass): Module {
        return module {

            single<PhrasesDbInstance> {
                // createFromAsset copies the bundled database file only when no database of this
                // name exists yet, so later launches reuse the on-device copy.
                Room.databaseBuilder(androidContext(), PhrasesDbInstance::class.java, "LogiPhrasebookDB")
                    .createFromAsset("LogiPhrasebookDB.db")
                    .build()
            }

            // Both DAOs come from the same singleton database, so they share one connection pool.
            single<pharaseBookDoa> {
                get<PhrasesDbInstance>().getPharasesDoa()

            }

            single<phrasesCategoryDao> {
                get<PhrasesDbInstance>().getPhrasesCategoryDao()

            }

            single {
                HistoryRepo(get())
            }

            single{  PharasesRepo(get(), get()) }

            single<languageRepo> {
                languageRepo(get())
            }

            single<ConfigRepository> {
                ConfigRepository(get(), get())
            }

            single {
                TinyDB.getInstance(applicationClass)
            }


            single {
                // A minimum fetch interval of zero lets every fetch reach the server instead of
                // reusing cached values. The settings call is asynchronous and is not awaited
                // before the instance is returned.
                FirebaseRemoteConfig.getInstance().apply {
                    setConfigSettingsAsync(
                        FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(0)
                            .build()
                    )
                }
            }

            single {
                InAppReviewHelper(applicationClass, get())
            }

            // Each view model is created per ViewModelStoreOwner and survives configuration
            // changes, while its get() arguments resolve to the shared singles.
            viewModel { PharasesViewModel(get()) }
            viewModel { ConversationViewModel(get()) }
            viewModel { HistoryViewModel(get()) }
            viewModel { FavaritesViewModel(get()) }
            viewModel { CameratRanslationViewModel(get()) }
            viewModel { TranslationViewModel(applicationClass,get(),  get(),get()) }
            viewModel { LanguageViewModel(get()) }
            viewModel { ConfigViewModel(get()) }
        }
    }
}
