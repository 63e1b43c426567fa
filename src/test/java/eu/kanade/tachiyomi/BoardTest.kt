/*
 * Signs in on the community tab, creates a board and then edits its description, each time waiting
 * for the form to close.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BoardTest {

    @Test
    fun staffCreateABoardAndEditIt() {
        val screen = Screen.start()
        screen.signIn("社区")
        screen.click("新建版块")
        screen.type("版块名称", "Reading Club")
        screen.type("版块描述", "一起读漫画")
        // The slug reading-club is derived from the name as typed and shown before the board is
        // created.
        screen.waitForText("reading-club")
        screen.click("创建")
        // Back on the board list, which holds the new board
        screen.waitFor("the new board") { "版块名称" !in screen.texts() && "Reading Club" in screen.texts() }
        screen.clickIconIn("Reading Club")
        screen.click("编辑版块")
        // The form is ready once the stored description and the save button both show.
        screen.waitFor("the board's form") { screen.texts().any { it == "一起读漫画" } && "保存" in screen.texts() }
        screen.type("描述", "每周一起读一部漫画")
        screen.click("保存")
        screen.waitFor("the edited board") { "每周一起读一部漫画" in screen.texts() && "保存" !in screen.texts() }
    }
}
