/*
 * A list entry that carries only a date and is shown as a date heading.
 */
package app.ui.list

import java.time.LocalDate

data class Header(val date: LocalDate) : ListEntry
