/*
 * Lays out the basic profile fields in a padded column: a user ID row, a nickname field, a gender
 * selector and a multi-line bio field. Every value is passed in and every edit goes straight out
 * through its callback, so the caller owns the state.
 */
package app.profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ProfileInfoCard(
    uid: String,
    nickname: String,
    onNicknameChange: (String) -> Unit,
    genderRes: Int,
    onGenderChange: (Int) -> Unit,
    bio: String,
    onBioChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "基本资料",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        // A blank uid, such as an empty string or only spaces, shows a fallback label instead.
        UserIdRow(uid.ifBlank { "未获取" })

        // The 20 in the counter matches the limit checked in updateProfile; a nickname of only
        // spaces trims to empty and is shown as an error.
        OutlinedTextField(
            value = nickname,
            onValueChange = onNicknameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("昵称") },
            placeholder = { Text("请输入昵称") },
            supportingText = { Text("${nickname.length}/20") },
            isError = nickname.trim().isEmpty(),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
        )

        GenderSelector(onGenderChange, genderRes)

        // The 100 in the counter matches the limit in updateProfile; the field keeps between 4 and
        // 6 lines visible.
        OutlinedTextField(
            value = bio,
            onValueChange = onBioChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("个人简介") },
            placeholder = { Text("请输入个人简介") },
            supportingText = { Text("${bio.length}/100") },
            maxLines = 6,
            minLines = 4,
            shape = RoundedCornerShape(8.dp),
        )
    }
}
