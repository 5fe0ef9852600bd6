package adapter

import androidx.annotation.ColorRes
import ru.cylara.R

/** The colour of a plan row's price loader (its Lottie animation is tinted with it). */
enum class LoaderStyle(@ColorRes val color: Int) {
    BLUE_LOADER(R.color.colorPrimary),
    GREEN_LOADER(R.color.colorGreen),
    PURPLE_LOADER(R.color.colorPurple),
    WHITE_LOADER(R.color.text_color_light_static),
}
