/*
 * Catalogue of attachment kinds keyed by a type string, each with a blacklist flag and a drawable
 * icon. Most entries use a dotted file extension as their type. GDRIVE, ONEDRIVE, DROPBOX and LINK
 * all use the literal "url", and OTHER uses an empty string. fromType maps a stored string back to
 * an entry by exact comparison and falls back to OTHER, so a lookup never returns null.
 * Declaration order matters because the lookup takes the first match.
 */
package ru.cylara.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import ru.cylara.R

@Keep
enum class FileExtType(val type: String, val isBlackList: Boolean, @field:DrawableRes @get:DrawableRes val iconRes: Int) {
    THREE_DS(".3ds", false, R.drawable.ic_ext_3ds),
    AAC(".aac", false, R.drawable.ic_ext_aac),
    AI(".ai", false, R.drawable.ic_ext_ai),
    ASP(".asp", false, R.drawable.ic_ext_asp),
    AVI(".avi", false, R.drawable.ic_ext_avi),
    /**
     * BAT is the first entry with isBlackList true. Nothing derives the flag from the extension,
     * so each new entry must set it explicitly.
     */
    BAT(".bat", true, R.drawable.ic_ext_bat),
    BIN(".bin", false, R.drawable.ic_ext_bin),
    BMP(".bmp", false, R.drawable.ic_ext_bmp),
    CHM(".chm", true, R.drawable.ic_ext_chm),
    COM(".com", true, R.drawable.ic_ext_com),
    CSS(".css", false, R.drawable.ic_ext_css),
    CSV(".csv", false, R.drawable.ic_ext_csv),
    DBF(".dbf", false, R.drawable.ic_ext_dbf),
    DLL(".dll", false, R.drawable.ic_ext_dll),
    DOC(".doc", false, R.drawable.ic_ext_doc),
    DOCX(".docx", false, R.drawable.ic_ext_docx),
    DWG(".dwg", false, R.drawable.ic_ext_dwg),
    EML(".eml", true, R.drawable.ic_ext_eml),
    EPS(".eps", false, R.drawable.ic_ext_eps),
    EXE(".exe", true, R.drawable.ic_ext_exe),
    FLA(".fla", false, R.drawable.ic_ext_fla),
    GIF(".gif", false, R.drawable.ic_ext_gif),
    HTA(".hta", true, R.drawable.ic_ext_hta),
    HTM(".htm", true, R.drawable.ic_ext_htm),
    HTML(".html", true, R.drawable.ic_ext_html),
    ICO(".ico", false, R.drawable.ic_ext_ico),
    INI(".ini", false, R.drawable.ic_ext_ini),
    ISO(".iso", false, R.drawable.ic_ext_iso),
    JFIF(".jfif", false, R.drawable.ic_ext_jfif),
    JPEG(".jpeg", false, R.drawable.ic_ext_jpeg),
    JPG(".jpg", false, R.drawable.ic_ext_jpg),
    JS(".js", false, R.drawable.ic_ext_js),
    M4A(".m4a", false, R.drawable.ic_ext_m4a),
    M4V(".m4v", false, R.drawable.ic_ext_m4v),
    MKV(".mkv", false, R.drawable.ic_ext_mkv),
    MOV(".mov", false, R.drawable.ic_ext_mov),
    MP3(".mp3", false, R.drawable.ic_ext_mp3),
    MP4(".mp4", false, R.drawable.ic_ext_mp4),
    MPEG(".mpeg", false, R.drawable.ic_ext_mpeg),
    NFO(".nfo", false, R.drawable.ic_ext_nfo),
    OBJ(".obj", false, R.drawable.ic_ext_obj),
    OGG(".ogg", false, R.drawable.ic_ext_ogg),
    OPUS(".opus", false, R.drawable.ic_ext_opus),
    OTF(".otf", false, R.drawable.ic_ext_otf),
    PDF(".pdf", false, R.drawable.ic_ext_pdf),
    PIF(".pif", true, R.drawable.ic_ext_pif),
    PKG(".pkg", false, R.drawable.ic_ext_pkg),
    PNG(".png", false, R.drawable.ic_ext_png),
    PPT(".ppt", false, R.drawable.ic_ext_ppt),
    PPTX(".pptx", false, R.drawable.ic_ext_pptx),
    PSD(".psd", false, R.drawable.ic_ext_psd),
    RAR(".rar", false, R.drawable.ic_ext_rar),
    REG(".reg", true, R.drawable.ic_ext_reg),
    RTF(".rtf", false, R.drawable.ic_ext_rtf),
    SCR(".scr", true, R.drawable.ic_ext_scr),
    SMS(".sms", true, R.drawable.ic_ext_sms),
    SVG(".svg", false, R.drawable.ic_ext_svg),
    SWF(".swf", false, R.drawable.ic_ext_swf),
    TTF(".ttf", false, R.drawable.ic_ext_ttf),
    TXT(".txt", false, R.drawable.ic_ext_txt),
    VBS(".vbs", true, R.drawable.ic_ext_vbs),
    VCF(".vcf", false, R.drawable.ic_ext_vcf),
    WAV(".wav", false, R.drawable.ic_ext_wav),
    WMV(".wmv", false, R.drawable.ic_ext_wmv),
    XLS(".xls", false, R.drawable.ic_ext_xls),
    XLSX(".xlsx", false, R.drawable.ic_ext_xlsx),
    XLTX(".xltx", false, R.drawable.ic_ext_xltx),
    XML(".xml", false, R.drawable.ic_ext_xml),
    ZIP(".zip", false, R.drawable.ic_ext_zip),

    //кастомные
    GDRIVE("url", false, R.drawable.ic_ext_gdrive),
    /**
     * ONEDRIVE, DROPBOX and LINK share the type "url" with GDRIVE above, so fromType("url")
     * returns GDRIVE, the first match. These three can be reached by name but not through
     * fromType.
     */
    ONEDRIVE("url", false, R.drawable.ic_ext_onedrive),
    DROPBOX("url", false, R.drawable.ic_ext_dropbox),
    LINK("url", false, R.drawable.ic_ext_link),

    /**
     * TIFF, HEIC and WEBP have their own types but show the same generic ic_ext_file icon as
     * OTHER.
     */
    TIFF(".tiff", false, R.drawable.ic_ext_file),
    HEIC(".heic", false, R.drawable.ic_ext_file),
    WEBP(".webp", false, R.drawable.ic_ext_file),

    //чтоб не было NULL
    OTHER("", false, R.drawable.ic_ext_file);

    companion object {
        /**
         * Linear scan over entries using case-sensitive equality with the leading dot included:
         * ".pdf" gives PDF, while "pdf" or ".PDF" give OTHER. An empty string matches OTHER
         * directly, and any unknown string falls back to it.
         */
        fun fromType(name: String): FileExtType = FileExtType.entries.find { it.type == name } ?: OTHER
    }
}
