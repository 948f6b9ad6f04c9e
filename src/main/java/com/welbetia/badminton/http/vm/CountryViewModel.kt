/*
 * Loads the country list through CountryRepository inside launchLoadingUI, so LOADING and SUCCESS
 * states accompany the request.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.Country
import com.welbetia.badminton.http.data.CountryRepository

class CountryViewModel(application: Application) : CommonViewModel<CountryRepository>(application) {

	override fun createRepository(): CountryRepository {
		return CountryRepository()
	}

	fun getCountries(): LiveData<ArrayList<Country>> {
		// A fresh LiveData for each call, which stays empty if the request throws.
		val data = MutableLiveData<ArrayList<Country>>()
		launchLoadingUI {
			data.postValue(mRepository.getCountries())
		}
		return data
	}
}
