package theme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
@Composable
fun appTheme(a: Any? = null, b: Boolean? = null, content: @Composable () -> Unit) { MaterialTheme(content = content) }
