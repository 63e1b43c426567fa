/*
 * Renders one small piece of Compose UI for a string, choosing the widget by an integer kind from
 * 0 to 28. Many kinds draw the plain text, while others add a hashtag, tag, badge, user id row,
 * page loader or a character counter. Every value outside that range is formatted through a shared
 * string resource.
 */
package account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comment.showTitle
import app.comments.UserScreen
import app.lambdas.ColorLocal
import app.lambdas.ThemeLocal
import app.lambdas.Text2
import app.profile2.UserIdRow
import app.ui.compose.ImageDrawer
import app.ui3.PageLoader
import app.ui3.ScreenDefaults
import badge.CountBadge
import community2.CommunityScreens
import community2.TagLabel
import content.TextContent
import resources.StringResources
import strings.StringIds
import theme.AppTheme

// Shared content lambda: `kind` selects which piece of UI is drawn for `text`.
class ComposeContentLambda2(val text: String, val kind: Int) : Function2<Composer,Int,Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        when(kind){
            // Most branches pass a fixed changed flag of 1 instead of p1; only kind 22 forwards
            // p1.
            0->AppTheme.Apply(text,p0,1)
            1-> CommunityScreens.ShowTrimmedText(content = text, p0, 1)
            2->Text2(
                text=text,
                maxLines=1,
                style=p0.consume(ThemeLocal).m
            )
            // Prefixes a hash sign, so "kotlin" shows as "#kotlin".
            3-> Text2(
                text="#$text",
                modifier= Modifier.padding(horizontal= 10.dp, vertical= 5.dp),
                color=p0.consume(ColorLocal).s,
                style=p0.consume(ThemeLocal).n
            )
            4->TagLabel(tag=text,p0,1)
            5->Text2(text=text)
            6->Text2(text=text)
            7->Text2(text=text)
            // The count is passed on as the raw string, not parsed into a number.
            8-> CountBadge(count = text, null, p0, 0, 2)
            9->Column(modifier= Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Companion.Start){
                // Counts the untrimmed length and does not enforce the limit, so "hello" shows
                // "5/20" and a 25-character text shows "25/20".
                Text2(text="1-20 个字符")
                Text2(text="${text.length}/20")
            }
            10->Column (modifier= Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Companion.Start){
                Text2(text="最多 100 个字符")
                Text2(text="${text.length}/100")
            }
            11->Text2(text=text)
            12-> UserIdRow(uid = text, p0, 7)
            13->Text2(text=text)
            14->Text2(text=text)
            15->Text2(text=text)
            16->Text2(text=text)
            17->Text2(text=text)
            18->Text2(text=text)
            19->showTitle(title = text, p0,1)
            20->Text2(
                text=(if (text == null) {
                    "友善发言，分享你的想法…"
                } else {
                    "写下你的回复…"
                }),
                color=p0.consume(ColorLocal).s,
                style=p0.consume(ThemeLocal).k
            )
            21->run content@{
                // The counter ignores surrounding whitespace, so "  abc " counts as 3.
                val trimmed = text.trim()
                val charCount = trimmed.length
                // Non-blank text under five characters, such as "abc", gets colour w as a warning,
                // while empty or longer text uses s.
                val counterColor = if (trimmed.isNotBlank() && charCount < 5) {
                    p0.consume(ColorLocal).w
                } else {
                    p0.consume(ColorLocal).s
                }
                Text2(text="$charCount/100",color=counterColor)
            }
            22->UserScreen.renderText(text,p0,p1)
            // Blank text gives two line breaks and any other text gives five, which sizes the
            // block by height only.
            23->Text2(text=if(text.isBlank()){"\n\n"}else{"\n\n\n\n\n"},style=p0.consume(ThemeLocal).k)
            24-> PageLoader.showPage(id=text, modifier = ImageDrawer.fillSize(Modifier.Companion),data=null,config=ScreenDefaults.defaultParams,composer =  p0, changed = 0)
            25->Text2(text=text,style=p0.consume(ThemeLocal).l)
            26->TextContent(text,p0,1)
            27->Text2(text=text)
            28->Text2(text=text)
            else->Text2(text=StringResources.format(StringIds.textFormat, arrayOf<Any>(text), p0))
        }
    }
}
