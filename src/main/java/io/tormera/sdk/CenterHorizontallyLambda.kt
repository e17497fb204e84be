/*
 * Reusable constraint block that centers a Compose ConstraintLayout element horizontally in its
 * parent.
 */
package io.tormera.sdk

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterHorizontallyLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
        }
    }
}
