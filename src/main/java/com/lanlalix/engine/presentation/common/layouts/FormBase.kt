/*
 * Lays out a scrollable form screen: the caller's content sits in a centered column whose width is
 * capped, the logo is pinned just above that column, and optional bottom content hangs below it.
 * The logo and bottom column are placed relative to the main column's references, so they move
 * with it.
 */
package com.lanlalix.engine.presentation.common.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanlalix.engine.presentation.common.components.LanlaLixLogo

@Composable
fun FormBase(
    modifier: Modifier = Modifier,
    bottomContent: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The bottomColumn reference is created even when bottomContent is null; in that case
        // nothing is constrained to it.
        val (column, logo, bottomColumn) = createRefs()

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 500.dp)
                .constrainAs(column) {
                    // Linking all four sides to the parent centers the column. Padding comes
                    // before sizeIn, so the 500dp cap applies inside the 16dp side padding.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            content()
        }

        LanlaLixLogo(
            modifier = Modifier
                .constrainAs(logo) {
                    // The logo sits 16dp above the column's top edge and is centered on the
                    // column's width.
                    bottom.linkTo(column.top, margin = 16.dp)
                    start.linkTo(column.start)
                    end.linkTo(column.end)
                }
        )

        if (null != bottomContent) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .sizeIn(maxWidth = 500.dp)
                    .constrainAs(bottomColumn) {
                        // This column starts 4dp below the main column, matching that column's 4dp
                        // item spacing. It is centered on the main column's span, while its own
                        // items align to the start.
                        top.linkTo(column.bottom, margin = 4.dp)
                        start.linkTo(column.start)
                        end.linkTo(column.end)
                    },
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                bottomContent()
            }
        }
    }
}
