/*
 * Validates a partial profile update, where null means unchanged. It stores the first failing rule
 * as an error, and otherwise saves in the background.
 */
package app.profile2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

fun ProfileEditScreenModel.updateProfile(
    nickname: String?,
    gender: Int?,
    bio: String?
) {
    when {
        nickname?.isBlank() == true -> {
            mutableStateFlow.value = mutableStateFlow.value.copy(error = "昵称不能为空")
            return
        }
        // Parsed as (length ?: 0) > 20, so a null nickname passes.
        nickname?.length ?: 0 > 20 -> {
            mutableStateFlow.value = mutableStateFlow.value.copy(error = "昵称长度不能超过20个字符")
            return
        }
    }

    gender?.let {
        if (it !in 0..2) {
            mutableStateFlow.value = mutableStateFlow.value.copy(error = "性别参数无效")
            return
        }
    }

    when {
        bio?.length ?: 0 > 100 -> {
            mutableStateFlow.value = mutableStateFlow.value.copy(error = "个人简介长度不能超过100个字符")
            return
        }
    }

    // Reached only after validation, so an all-null call reports no change instead of saving.
    if (nickname == null && gender == null && bio == null) {
        mutableStateFlow.value = mutableStateFlow.value.copy(message = "资料没有变化")
        return
    }

    // Runs in screenModelScope, so the save is cancelled if the model is disposed.
    screenModelScope.launch {
        saveProfile(nickname, gender, bio)
    }
}
