/*
 * Describes one input field of a post template; every property is nullable and defaults to null.
 */
package app.dto

data class PostTemplateField(
    val key: String? = null,
    val label: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val placeholder: String? = null,
    val options: List<String>? = null,
    val maxLength: Int? = null,
)
