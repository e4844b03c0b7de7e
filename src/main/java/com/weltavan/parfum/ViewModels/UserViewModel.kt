/*
 * Holds the user being entered as an observable UserModel. Every update replaces the whole value
 * with a modified copy, so observers always get a new emission. updateUser builds a fresh model
 * from a name and a phone number. Each of the other setters changes one field and keeps the rest.
 */
package com.weltavan.parfum.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.parfum.Models.UserModel

class UserViewModel : ViewModel() {

    private val _user = MutableLiveData(UserModel())
    val user: LiveData<UserModel> = _user

    fun updateUser(name: String, phone: String) {
        // Every field except name and phone goes back to its UserModel default.
        _user.value = UserModel(name = name, phone = phone)
    }

    fun updatePhone(newPhone: String) {
        // The value starts as UserModel() and is only ever set to non-null models, so this block
        // always runs. Setting value must happen on the main thread.
        _user.value?.let { current ->
            _user.value = current.copy(phone = newPhone)
        }
    }

    fun updateResendSec(sec: Int){
        _user.value?.let { current ->
            _user.value = current.copy(resendSecond = sec)
        }
    }

    fun updateName(name: String) {
        _user.value?.let { current ->
            _user.value = current.copy(name = name)
        }
    }

    fun updateLastName(lastName: String) {
        _user.value?.let { current ->
            _user.value = current.copy(lastName = lastName)
        }
    }

    fun updateDate(dateString: String) {
        _user.value?.let { current ->
            _user.value = current.copy(date = dateString)
        }
    }

    fun showIsInvalidPhone(showIsInvalidPhone: Boolean){
        _user.value?.let { current ->
            _user.value = current.copy(showIsInvalidPhone = showIsInvalidPhone)
        }
    }

    fun showHaveAccount(showHaveAccount: Boolean){
        _user.value?.let { current ->
            _user.value = current.copy(showHaveAccount = showHaveAccount)
        }
    }
}
