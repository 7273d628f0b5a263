/*
 * Defines colour tokens in three layers: a private palette, public vals aliasing it, and
 * zero-argument functions. Many names share one palette entry, so changing an entry recolours
 * every alias built on it, while tokens given their own literal, such as Highlight, change alone.
 */
package com.garbelio.fuse.theme

import androidx.compose.ui.graphics.Color

// Palette of the design system. Text colours are dark on light backgrounds and white on the brand
// colours; selected, checked and enabled states use the brand colours, their opposites greys.
private val Ink = Color(0xFF1A1A1A)
private val Graphite = Color(0xFF4A4A4A)
private val Slate = Color(0xFF6B6B6B)
private val Ash = Color(0xFF9E9E9E)
private val Mist = Color(0xFFD6D6D6)
private val Cloud = Color(0xFFEDEDED)
private val Paper = Color(0xFFF6F6F6)
private val BrandPink = Color(0xFFC8005A)
private val BrandBlue = Color(0xFF1D5FBF)
private val BrandGreen = Color(0xFF1E7A46)
private val PaleGreen = Color(0xFFDFF2E7)
private val ErrorRed = Color(0xFFB00020)

// Brand and base colours
val Primary = Ink
/**
 * Secondary, Accent, AccentColor and Pink are all BrandPink, so the brand pink is changed in one
 * place.
 */
val Secondary = BrandPink
val Tertiary = BrandBlue
val Accent = BrandPink
val AccentColor = BrandPink
val Highlight = Color(0xFFFFD23F)
val Pink = BrandPink
val Blue = BrandBlue
val magicBlue = BrandBlue
val Green3 = BrandGreen
val OnGreen3 = Color.White
val CardGreen3 = PaleGreen
/**
 * gray2 and InactiveColor are both Slate; lightGray and DisabledColor are both Ash.
 */
val gray2 = Slate
val lightGray = Ash
val ColorLightGrey = Cloud
val BorderGrey = Mist
val MutedColor = Mist
val InactiveColor = Slate
val DisabledColor = Ash

// Backgrounds
val Background = Color.White
val BackgroundColor = Color.White
// the JVM names keep these apart from BackgroundColor and DividerColor
@get:JvmName("getBackgroundColorValue")
val backgroundColor = Paper
/**
 * Background, BackgroundColor and ColorBackground are white, while backgroundColor and
 * ScreenBackground are Paper; names differing only in case hold different colours.
 */
val ColorBackground = Color.White
val ScreenBackground = Paper
val screenBackgroundColor = Paper
val headerBackgroundColor = Cloud
val previewBackgroundColor = Color.White
val BannerBackgroundColor = Paper
val ColorBannerBackground = Paper
/**
 * ColorReversedAccent is Ink, the value of the primary text.
 */
val ColorReversedAccent = Ink
val StatusBarColor = Color.White
val ToolbarBackgroundColor = Color.White

// Text
val TextPrimary = Ink
val PrimaryTextColor = Ink
val SecondaryTextColor = Slate
val textColor = Ink
val titleColor = Ink
/**
 * ColorText and BodyTextColor are Graphite, while TextPrimary and the title tokens are Ink.
 */
val ColorText = Graphite
val ColorTextLight = Color.White
val ColorTitleText = Ink
val TitleTextColor = Ink
val HeadingColor = Ink
val HeadingTextColor = Ink
val BodyTextColor = Graphite
val LabelTextColor = Ink
val ListItemTextColor = Ink
val SearchTextColor = Graphite
val LinkTextColor = BrandBlue
val ActionTextColor = BrandBlue
val HeaderActionColor = BrandBlue
/**
 * Sale tokens share ErrorRed with the error tokens, so changing ErrorRed recolours both.
 */
val SaleColor = ErrorRed
val SaleTextColor = ErrorRed
val OfferTextColor = Ink

// Icons, dividers and borders
val IconTint = Ink
val IconTintColor = Ink
/**
 * IconTint and IconTintColor are Ink, but IconTintColour and ColorIconTint are Slate.
 */
val IconTintColour = Slate
val ColorIconTint = Slate
val InfoIconColor = BrandBlue
val AddIconColor = BrandBlue
val ToolbarIconColor = Ink
val DividerColor = Mist
@get:JvmName("getDividerColorValue")
val dividerColor = Mist
val IndicatorColor = Mist
val CardBorderColor = Mist
val ColorTestAccent = Ink

// Buttons (white text on the filled ones)
val PrimaryButtonColor = Ink
/**
 * Primary and secondary buttons both use Ink.
 */
val SecondaryButtonColor = Ink
val TertiaryButtonTextColor = Color.White
val ButtonColor = Color.White
val ButtonBorderColor = Mist

// Badges, banners and fields
val BadgeBackgroundColor = BrandPink
val BadgeTextColor = Color.White
val OffersBannerBackground = PaleGreen
val OffersBannerColor = BrandGreen
val OffersIconBackground = BrandGreen
/**
 * TopPicksBannerBackground is a literal; the offers banner uses PaleGreen, shared with CardGreen3
 * and iconBackgroundColor().
 */
val TopPicksBannerBackground = Color(0xFFFDE7EF)
val TopPicksBannerColor = BrandPink
val TopPicksIconBackground = BrandPink
val TextFieldFocusedColor = BrandBlue
val TextFieldInactiveColor = Ash
val ErrorColor = ErrorRed
val ErrorTextColour = ErrorRed
val ErrorPromptBackground = Ink
val ErrorPromptContent = Color.White

// Switches: the checked thumb is the brand colour, the unchecked one grey
val SwitchCheckedThumb = BrandPink
/**
 * The checked track is a literal and does not follow a change to BrandPink.
 */
val SwitchCheckedTrack = Color(0xFFF2A6C6)
val SwitchUncheckedThumb = Color.White
val SwitchUncheckedTrack = Ash

// Alerts: dark text on a pale background of the same hue
val errorBackground = Color(0xFFFDECEC)
val errorForeground = ErrorRed
val warningBackground = Color(0xFFFFF4E0)
val warningForeground = Color(0xFF8A5300)
val informationBackground = Color(0xFFE7F0FB)
val informationForeground = Color(0xFF1D4F91)
val confirmationBackground = Color(0xFFE6F4EA)
val confirmationForeground = Color(0xFF1E6B3A)

// Outlined fields and progress
val fusePrimary = BrandBlue
val fuseError = ErrorRed
val fuseOutline = Ash
val fuseOutlineVariant = Slate
val fuseOnSurfaceDisabled = Ash
val fuseProgressColor = BrandPink
val fuseProgressTrackColor = Cloud
val progressIndicatorColor = BrandPink

/**
 * Most functions return a palette entry directly rather than the matching val, so primary() stays
 * Ink even if Primary is changed.
 */
fun primary() = Ink
fun primaryVariantColor() = Graphite
fun secondaryColor() = BrandPink
fun accent() = BrandPink
fun accentColor() = BrandPink
fun themeColor() = BrandPink
fun neutralColor() = Color.White
fun background() = Color.White
/**
 * Returns the lowercase val, Paper, not the white BackgroundColor.
 */
fun backgroundColor() = backgroundColor
fun screenBackgroundColor() = screenBackgroundColor
fun surfaceColor() = Color.White
fun fuseBackground() = Paper
fun fuseSurface() = Color.White
fun bannerBackgroundColor() = BannerBackgroundColor
fun headerBackgroundColor() = headerBackgroundColor
/**
 * No val matches footerBackgroundColor(); it returns Cloud, the same as headerBackgroundColor.
 */
fun footerBackgroundColor() = Cloud
fun textColor() = textColor
fun titleColor() = titleColor
fun defaultTextColor() = Ink
fun primaryTextColor() = Ink
fun headerTextColor() = Ink
fun bodyTextColor() = Graphite
fun subtitleColor() = Ink
fun copyColor() = Graphite
fun codeTextColor() = Ink
fun contentColor() = Graphite
/**
 * foregroundColor() is Slate, while contentColor() and bodyTextColor() are Graphite.
 */
fun foregroundColor() = Slate
fun onSurface() = Ink
fun onSurfaceVariant() = Slate
fun fuseTextPrimary() = Ink
fun fuseTextSecondary() = Slate
fun linkColor() = BrandBlue
fun iconColor() = Ink
fun mainIconColor() = Ink
fun fuseIconTint() = Ink
fun placeholderIconColor() = Ash
fun iconBackgroundColor() = PaleGreen
fun border() = Mist
fun borderColor() = Mist
fun divider() = Mist
/**
 * Returns the lowercase val, which is Mist like DividerColor.
 */
fun dividerColor() = dividerColor

// Selection and switch states
fun selectedColor() = Ink
/**
 * unselectedColor() is Ash, but unselectedTextColor() stays Ink like selectedColor().
 */
fun unselectedColor() = Ash
fun unselectedTextColor() = Ink
fun selectedTabTextColor() = Ink
fun unselectedTabColor() = Slate
fun unselectedTabBackground() = Cloud
/**
 * These follow the Switch vals; the unchecked track has no function form.
 */
fun checkedThumbColor() = SwitchCheckedThumb
fun checkedTrackColor() = SwitchCheckedTrack
fun uncheckedThumbColor() = SwitchUncheckedThumb
