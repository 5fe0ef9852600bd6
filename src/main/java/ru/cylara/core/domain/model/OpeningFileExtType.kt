/*
 * Two-value enum, IMAGE or FILE, which @Keep protects from being removed or renamed by code
 * shrinking.
 */
package ru.cylara.core.domain.model

import androidx.annotation.Keep

@Keep
enum class OpeningFileExtType {
    IMAGE, FILE
}
