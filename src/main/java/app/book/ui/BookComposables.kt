/*
 * Compose building blocks for showing books in grids and lists. The two grid cards,
 * ClickableTitleCard (title below the cover) and CoverOnlyCard (title over the cover), wrap their
 * content in SelectableGridItem, which handles click, long click and selection colours. Both place
 * the cover in BadgedCoverBox, a 2:3 box that stacks the cover, then optional content, then start
 * and end badge groups. CoverActionButton adds a play button only when a continue-reading callback
 * is passed. BookListItem is the fixed-height row form with a square cover.
 */
package app.book.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badge.BadgeGroup
import cover.MangaCover
import model.CoverData
import util.selectedBackground

// 样式常量定义
private val SmallIconSize = 28.dp
private val MediumPadding = 20.dp
private val BookCover = 32.dp
private val SpacingSmall = 8.dp
private val SelectableCard = 6.dp
/**
 * Used as the icon size inside the 28dp SmallIconSize button, which leaves 6dp around the icon on
 * each side ((28 - 16) / 2).
 */
private val ActionButton = 16.dp

// 2:3 比例的封面容器
@Composable
fun CoverBox(
	data: CoverData?,
	modifier: Modifier = Modifier,
	alpha: Float = 1f
) {
	// aspectRatio takes width over height, so the box fills the width and takes one and a half
	// times that as its height: 120dp wide gives 180dp tall.
	Box(
		modifier = modifier
			.fillMaxWidth()
			.aspectRatio(2f / 3f)
	) {
		BookCoverImage(data = data, alpha = alpha)
	}
}

// 书籍封面图片
@Composable
fun BookCoverImage(
	data: CoverData?,
	modifier: Modifier = Modifier,
	alpha: Float
) {
	// Alpha is applied as a modifier, so the whole cover image fades: 0.5 draws it at half
	// opacity.
	MangaCover.Book(
		data = data,
		modifier = modifier
			.fillMaxWidth()
			.alpha(alpha)
	)
}

// 封面上的小型操作按钮
@Composable
fun CoverActionButton(
	size: Dp,
	iconSize: Dp,
	onClick: () -> Unit,
	modifier: Modifier
) {
	Box(modifier = modifier) {
		// The container is primaryContainer at 90% opacity, so the cover shows faintly through it.
		// The icon colour is derived from the opaque primaryContainer.
		FilledIconButton(
			onClick = onClick,
			modifier = Modifier.size(size),
			shape = MaterialTheme.shapes.small,
			colors = IconButtonDefaults.filledIconButtonColors(
				containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
				contentColor = contentColorFor(MaterialTheme.colorScheme.primaryContainer)
			)
		) {
			Icon(
				imageVector = Icons.Filled.PlayArrow,
				contentDescription = null,
				modifier = Modifier.size(iconSize)
			)
		}
	}
}

// 封面底部的渐变遮罩与标题
@Composable
fun BoxScope.CoverTitleOverlay(
	title: String,
	onClickContinueReading: (() -> Unit)?
) {
	// This is the scrim that keeps white text readable. It fills the bottom third of the parent
	// box and goes from transparent to dark. The clip comes before the background so the gradient
	// follows the 4dp bottom corners.
	Box(
		modifier = Modifier
			.clip(RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp))
			.background(
				Brush.verticalGradient(
					0f to Color.Transparent,
					1f to Color(0xAA000000)
				)
			)
			.fillMaxHeight(0.33f)
			.fillMaxWidth()
			.align(Alignment.BottomCenter)
	)
	// The title takes weight(1f), so it gets the leftover width and the button stays pinned at the
	// end of the row.
	Row(
		modifier = Modifier.align(Alignment.BottomStart),
		verticalAlignment = Alignment.Bottom
	) {
		GridItemTitle(
			title = title,
			style = MaterialTheme.typography.titleSmall.copy(
				color = Color.White,
				shadow = Shadow(color = Color.Black)
			),
			minLines = 1,
			modifier = Modifier
				.weight(1f)
				.padding(8.dp)
		)
		if (onClickContinueReading != null) {
			CoverActionButton(
				size = SmallIconSize,
				iconSize = ActionButton,
				onClick = onClickContinueReading,
				modifier = Modifier.padding(end = SelectableCard, bottom = SelectableCard)
			)
		}
	}
}

// 可选中的网格条目（选中时绘制背景并切换内容颜色）
@Composable
fun SelectableGridItem(
	isSelected: Boolean,
	onClick: () -> Unit,
	onLongClick: () -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit
) {
	// The colour is read here in composition because the drawBehind lambda runs at draw time and
	// cannot read MaterialTheme.
	val selectedColor = MaterialTheme.colorScheme.secondary
	Box(
		modifier = modifier
			.clip(MaterialTheme.shapes.small)
			.combinedClickable(onClick = onClick, onLongClick = onLongClick)
			.drawBehind {
				// The highlight is drawn after the clip, so it has rounded corners, and before the
				// padding, so it also fills the 4dp inset around the content.
				if (isSelected) drawRect(color = selectedColor)
			}
			.padding(4.dp)
	) {
		// Selected items switch the content colour to onSecondary so text stays readable on the
		// secondary background. Unselected items keep the inherited colour.
		val contentColor = if (isSelected) {
			MaterialTheme.colorScheme.onSecondary
		} else {
			LocalContentColor.current
		}
		CompositionLocalProvider(LocalContentColor provides contentColor) {
			content()
		}
	}
}

// 网格条目标题
@Composable
fun GridItemTitle(
	title: String,
	style: TextStyle,
	minLines: Int,
	modifier: Modifier,
	maxLines: Int = 2
) {
	// The explicit fontSize and lineHeight override any size in the given style. minLines reserves
	// height, so a one-word title still takes at least one 18sp line, and anything past maxLines
	// is cut with an ellipsis.
	Text(
		text = title,
		modifier = modifier,
		fontSize = 12.sp,
		lineHeight = 18.sp,
		overflow = TextOverflow.Ellipsis,
		maxLines = maxLines,
		minLines = minLines,
		style = style
	)
}

// 封面下方显示标题的网格条目
@Composable
fun ClickableTitleCard(
	data: CoverData?,
	title: String,
	onClick: () -> Unit,
	onLongClick: () -> Unit,
	isSelected: Boolean = false,
	titleMaxLines: Int = 2,
	coverAlpha: Float = 1f,
	coverBadgeStart: (@Composable RowScope.() -> Unit)?,
	coverBadgeEnd: (@Composable RowScope.() -> Unit)? = null,
	onClickContinueReading: (() -> Unit)? = null
) {
	SelectableGridItem(
		isSelected = isSelected,
		onClick = onClick,
		onLongClick = onLongClick
	) {
		Column {
			BadgedCoverBox(
				cover = { BookCoverImage(data = data, alpha = coverAlpha) },
				badgesStart = coverBadgeStart,
				badgesEnd = coverBadgeEnd,
				content = {
					if (onClickContinueReading != null) {
						// The button sits in the cover's bottom-right corner, 6dp in from the
						// edges.
						CoverActionButton(
							size = SmallIconSize,
							iconSize = ActionButton,
							onClick = onClickContinueReading,
							modifier = Modifier
								.align(Alignment.BottomEnd)
								.padding(SelectableCard)
						)
					}
				}
			)
			// The title sits under the cover, with titleMaxLines defaulting to 2.
			GridItemTitle(
				title = title,
				style = MaterialTheme.typography.titleSmall,
				minLines = 1,
				modifier = Modifier.padding(4.dp),
				maxLines = titleMaxLines
			)
		}
	}
}

// 仅显示封面的网格条目（标题叠加在封面上）
@Composable
fun CoverOnlyCard(
	data: CoverData?,
	onClick: () -> Unit,
	onLongClick: () -> Unit,
	isSelected: Boolean = false,
	title: String?,
	onClickContinueReading: (() -> Unit)? = null,
	coverAlpha: Float = 1f,
	coverBadgeStart: (@Composable RowScope.() -> Unit)?,
	coverBadgeEnd: (@Composable RowScope.() -> Unit)? = null
) {
	SelectableGridItem(
		isSelected = isSelected,
		onClick = onClick,
		onLongClick = onLongClick
	) {
		BadgedCoverBox(
			cover = { BookCoverImage(data = data, alpha = coverAlpha) },
			badgesStart = coverBadgeStart,
			badgesEnd = coverBadgeEnd,
			content = {
				if (title != null) {
					// When a title exists, the overlay draws both the title and the optional
					// button. Only the title-less case adds the button on its own in the branch
					// below.
					CoverTitleOverlay(title = title, onClickContinueReading = onClickContinueReading)
				} else if (onClickContinueReading != null) {
					CoverActionButton(
						size = SmallIconSize,
						iconSize = ActionButton,
						onClick = onClickContinueReading,
						modifier = Modifier
							.align(Alignment.BottomEnd)
							.padding(SelectableCard)
					)
				}
			}
		)
	}
}

// 封面带角标（左上角与右上角两组徽章）
@Composable
fun BadgedCoverBox(
	modifier: Modifier = Modifier,
	cover: @Composable BoxScope.() -> Unit,
	badgesStart: (@Composable RowScope.() -> Unit)?,
	badgesEnd: (@Composable RowScope.() -> Unit)?,
	content: (@Composable BoxScope.() -> Unit)?
) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.aspectRatio(2f / 3f)
	) {
		// Later Box children draw on top, so the order is cover, then overlay or button content,
		// then badges, which always stay visible above the scrim.
		cover()
		content?.invoke(this)
		if (badgesStart != null) {
			BadgeGroup(
				modifier = Modifier
					.padding(4.dp)
					.align(Alignment.TopStart),
				content = badgesStart
			)
		}
		if (badgesEnd != null) {
			BadgeGroup(
				modifier = Modifier
					.padding(4.dp)
					.align(Alignment.TopEnd),
				content = badgesEnd
			)
		}
	}
}

// 列表条目（封面+标题+作者+徽章+操作按钮）
@Composable
fun BookListItem(
	data: CoverData?,
	title: String,
	author: String,
	onClick: () -> Unit,
	onLongClick: () -> Unit,
	badge: @Composable RowScope.() -> Unit,
	isSelected: Boolean = false,
	coverAlpha: Float = 1f,
	onClickContinueReading: (() -> Unit)? = null
) {
	// selectedBackground comes before the padding, so the highlight spans the full 120dp row. The
	// vertical padding leaves the cover 104dp of height (120 - 2 × 8).
	Row(
		modifier = Modifier
			.selectedBackground(isSelected)
			.height(120.dp)
			.combinedClickable(onClick = onClick, onLongClick = onLongClick)
			.padding(horizontal = 16.dp, vertical = 8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		MangaCover.Square(
			data = data,
			modifier = Modifier
				.fillMaxHeight()
				.alpha(coverAlpha)
		)
		// weight(1f) gives the text column all the space between the cover and the badges.
		// SpaceAround spreads the title and author lines vertically.
		Column(
			modifier = Modifier
				.weight(1f)
				.padding(horizontal = 8.dp),
			verticalArrangement = Arrangement.SpaceAround
		) {
			Text(
				text = title,
				modifier = Modifier.padding(horizontal = 16.dp),
				overflow = TextOverflow.Visible,
				maxLines = 2,
				style = MaterialTheme.typography.bodyMedium
			)
			// The author line carries a fixed Chinese label before the name.
			Text(
				text = "作者: $author",
				modifier = Modifier.padding(horizontal = 16.dp),
				overflow = TextOverflow.Visible,
				maxLines = 2,
				style = MaterialTheme.typography.bodyMedium
			)
		}
		BadgeGroup(content = badge)
		if (onClickContinueReading != null) {
			// In the list row the button follows the badges with an 8dp gap instead of overlaying
			// the cover.
			CoverActionButton(
				size = SmallIconSize,
				iconSize = ActionButton,
				onClick = onClickContinueReading,
				modifier = Modifier.padding(start = SpacingSmall)
			)
		}
	}
}
