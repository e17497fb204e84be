/*
 * Holds the country list for a language picker, filtered by a search query and by the country
 * already chosen for the current slot. A type number selects the slot. Type 2 sends saves to the
 * destination recent list, and any other value sends them to the other recent list. Recent lists
 * reach their LiveData only when getList or getDistinationList is called.
 */
package com.example.inovativetranslator.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.inovativetranslator.Repositories.languageRepo
import com.example.inovativetranslator.models.CountryNamesClass
import com.galmedex.utilsInnovative.CountriesClassInnovative
import kotlinx.coroutines.launch

class LanguageViewModel(private var repo: languageRepo) : ViewModel() {

    private val _listItems = MutableLiveData<List<CountryNamesClass>>()
    val listItems: LiveData<List<CountryNamesClass>> get() = _listItems
    /**
     * Copied into a new list so removals below never change the shared
     * CountriesClassInnovative.getCountryLists().
     */
    private var fullList = ArrayList<CountryNamesClass>(CountriesClassInnovative.getCountryLists())
    /**
     * removeItem deletes from this list and filterList starts from it, so a removed country stays
     * out of results even for an empty query.
     */
    private var tempFilteredList =
        ArrayList<CountryNamesClass>(fullList)  // Items the search filters over

  init {
        _listItems.value = fullList
        Log.d("LanguageViewModel", "Initialized with ${fullList.size} items")
    }

    // Filter logic based on search query
    fun filterList(query: String) {
        _listItems.value = if (query.isEmpty()) {
            tempFilteredList
        } else {
            // This is a case-insensitive substring match: query "an" keeps names containing "AN",
            // "An" or "an". filter builds a new list and leaves tempFilteredList intact.
            tempFilteredList.filter {
                it.countryName.contains(query, ignoreCase = true)
            }
        }
        Log.d("LanguageViewModel", "Filtered list size: ${_listItems.value?.size} for query: $query")
    }
    // Get the selected country by type from the repository
    fun getCountryByType(): CountryNamesClass? {
        val selectedCountry = repo.getCountrySelectedByType(getType())
        Log.d("LanguageViewModel", "Retrieved country for type ${getType()}: ${selectedCountry?.countryName ?: "None"}")
        return selectedCountry
    }
fun getDistinationList(){
    viewModelScope.launch {
        // viewModelScope uses the main dispatcher by default, so value can be set directly. The
        // new ArrayList copies the repository's result.
        _recentListDistination.value=ArrayList(repo.getRecentDistinationList())
    }
}


    fun getList() {
        viewModelScope.launch {
            _recentList.value = ArrayList(repo.getRecentList())
        }
    }
    private val _recentList = MutableLiveData<ArrayList<CountryNamesClass?>>()
    val recentList: LiveData<ArrayList<CountryNamesClass?>> get() = _recentList

    private val _recentListDistination= MutableLiveData<ArrayList<CountryNamesClass?>>()
    val recentListDistination: LiveData<ArrayList<CountryNamesClass?>> get() = _recentListDistination

    /**
     * The default is 1. saveCountry and removeItem read this at call time, so setType must come
     * first.
     */
    private var _type = 1
    fun getType(): Int {
        return _type
    }

    fun setType(value: Int) {
        _type = value
        Log.d("YourViewModel", "Type set to: $_type")
    }

    fun removeItem() {
        val itemToRemove = repo.getCountryByType(getType())

        if (itemToRemove != null) {
            // remove drops only the first element equal to itemToRemove. If none matches, the list
            // and LiveData stay unchanged.
            val removed = tempFilteredList.remove(itemToRemove)
            if (removed) {
                _listItems.value = tempFilteredList
                Log.d("LanguageViewModel", "Removed item: ${itemToRemove.countryName}. New list size: ${tempFilteredList.size}")
            } else {
                Log.d("LanguageViewModel", "Item not found in tempFilteredList: ${itemToRemove.countryName}")
            }
        } else {
            Log.d("LanguageViewModel", "Item is null or not found in storage for type: ${getType()}")
        }
    }

    // Save the country in the repository and add it to the matching recent list
    fun saveCountry(country: CountryNamesClass) {
        // Neither this save nor the launched recent-list update refreshes recentList or
        // recentListDistination, so getList or getDistinationList must be called to show the
        // entry.
        repo.saveCountry(_type, country)
        if(getType()==2){
          setDistinationList(country)
        }else{
            setList(country)
        }
        Log.d("LanguageViewModel", "Saved country: ${country.countryName} with type: ${getType()}")
    }

//  recent countries code
    fun setDistinationList(item:CountryNamesClass){
        // Running in viewModelScope means the update is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            repo.setRecentDistinationList((item))
        }
    }

    fun setList(item:CountryNamesClass){
        viewModelScope.launch {
            repo.setRecentList((item))
        }
    }
}
