/*
 * Resolves icons for app entries. loadAppTemplate fills the shared listAppTemplate from an
 * encrypted asset, and getIcon and both getIconData overloads match a name or URL against each
 * template's host, names and aliases. For a valid URL with no template match, getIconData falls
 * back to scraping the page's icon link, which is blocking network I/O and so must stay off the
 * main thread. Matching finds nothing until loadAppTemplate has run. Other helpers fetch a bitmap
 * over HTTP, build a favicon URL, pick a palette colour by index and draw a text tile.
 */
package com.dorlalin.prilock.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Patterns
import com.dorlalin.prilock.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread
import org.jsoup.Jsoup
import unnamed.AppInfo
import unnamed.AppLink
import unnamed.AppTemplate

object IconUtil {
    /**
     * Passed to ProtectUtil.getKey to get the key that decrypts the template asset.
     */
    const val KEY_APP = "DSC6eQdrJEebaInr4LLOJQ=="
    /**
     * loadAppTemplate clears and refills this list. Lookups scan it in order, so earlier templates
     * win ties.
     */
    var listAppTemplate = mutableListOf<AppTemplate>()
    var listIcon = hashMapOf<Int, String>()
    
    fun getTypefaceIcon(context: Context): String {
        return context.resources.getResourceTypeName(R.font.semibold)
    }

    /**
     * Runs on a new thread and calls onComplete on that thread, not the main thread. onComplete
     * gets null on any exception and also whenever decodeStream cannot decode the data.
     */
    fun getBitmapFromUrl(imageUrl: String, onComplete: (Bitmap?) -> Unit) {
        thread {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                connection.disconnect()
                onComplete.invoke(bitmap)
            }catch(e: Exception) {
                e.printStackTrace()
                onComplete.invoke(null)
            }
        }
    }

    fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }

    fun getWebsiteIcon(url: String): String? {
        return try {
            // The selector matches link elements whose rel is exactly shortcut, icon or "shortcut
            // icon", ignoring case. The first href is returned as written, so it may be relative;
            // the result is "" when no such link has an href and null when fetching or parsing
            // throws.
            for(link in Jsoup.connect(url).get().select("link[rel~=(?i)^(shortcut|icon|shortcut icon)$]")) {
                if(link.hasAttr("href")) {
                    return link.attr("href")
                }
            }
            ""
        }catch(e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Favicon of the site that the name denotes, from Google's favicon service; "" when the name
     * is not a web address.
     */
    fun getIconFromGoogle(name: String): String {
        return if (isValidUrl(name)) "https://www.google.com/s2/favicons?sz=128&domain_url=$name" else ""
    }

    fun getBgColor(index: Int, context: Context): Int {
        val colors = context.resources.getIntArray(R.array.arr_color_app)
        // The index wraps around the palette; with 5 colours, index 7 picks colors[2].
        val color = colors[index % colors.size]
        return color
    }
    
    /**
     * The first template whose host equals the name, with or without its scheme, or whose names
     * or aliases equal the name, wins. Names and aliases are matched whole or as comma-separated
     * entries. Returns "" when nothing matches.
     */
    fun getIcon(name: String): String {
        var iconData = ""
        for(appStyle in listAppTemplate) {
            val host = name.replace("https://", "")
                                    .lowercase(Locale.ROOT)
                                    .replace("http://", "")
                                    .replace("http", "")
                                    .replace("http", "")
            // The split entries are not trimmed, so in "Mail, Gmail" the second entry is " Gmail"
            // and plain "Gmail" does not match it.
            if(
                name == appStyle.host || host == appStyle.host ||
                name == appStyle.names || name == appStyle.aliases ||
                name in appStyle.names.split(",") || name in appStyle.aliases.split(",")
            ) {
                iconData = appStyle.icon
                break
            }
        }
        return iconData
    }

    /**
     * The name is lowercased and its scheme dropped before matching. The website lookup runs only
     * when no template matched and the name passes isValidUrl; otherwise the result stays null.
     */
    fun getIconData(app: AppInfo): String? {
        var iconData:String? = null
        for(appStyle in listAppTemplate) {
            val host = app.name.lowercase(Locale.ROOT)
                .replace("https://", "")
                .replace("http://", "")
                .replace("http", "")
                .replace("http", "")
            if(
                host == appStyle.host || host in appStyle.names.split(",") ||
                host in appStyle.aliases.split(",")
            ) {
                iconData = appStyle.icon
                break
            }
        }
        if(iconData == null && isValidUrl(app.name)) {
            // Uses the original name, not the stripped host, and blocks on the network.
            iconData = getWebsiteIcon(app.name)
        }
        return iconData
    }

    /**
     * Same matching and fallback as the AppInfo overload, keyed on the link's url instead of a
     * name.
     */
    fun getIconData(app: AppLink): String? {
        var iconData: String? = null
        for(appStyle in listAppTemplate) {
            val host = app.url.lowercase(Locale.ROOT)
                .replace("https://", "")
                .replace("http://", "")
                .replace("http", "")
                .replace("http", "")
            if(
                host == appStyle.host || host in appStyle.names.split(",") ||
                host in appStyle.aliases.split(",")
            ) {
                iconData = appStyle.icon
                break
            }
        }
        if(iconData == null && isValidUrl(app.url)) {
            iconData = getWebsiteIcon(app.url)
        }
        return iconData
    }

    fun createBitmapFromText(
        text: String, width: Int, height: Int, textColor: Int = Color.WHITE, 
        bgColor: Int = Color.CYAN, typeFace: Typeface = Typeface.DEFAULT_BOLD,
    ): Bitmap {
        // Create a Bitmap with the specified width and height
        val srcText = if (text.length > 2) text.substring(0, 1) else text
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Create a Paint object
        val bgPaint = Paint().apply {
            color = bgColor // Set the color of the square here
        }
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), bgPaint)

        val paint = Paint().apply {
            // Example: width 100 gives a 50-pixel text size.
            textSize = (width / 2).toFloat() // Adjust text size according to width
            color = textColor
            typeface = typeFace
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }

        // Draw the text onto the canvas
        canvas.drawColor(Color.TRANSPARENT)
        val bounds = Rect()
        paint.getTextBounds(srcText, 0, srcText.length, bounds)
        val x = (width - bounds.width()) / 2f // Center horizontally
        // y is the baseline, and the glyph box sits above it. Example: a 100x100 tile with 30x36
        // bounds gives x=35 and y=68.
        val y = (height + bounds.height()) / 2f // Center vertically
        canvas.drawText(srcText, x, y, paint)
        return bitmap
    }

    /**
     * Reads template_app.txt from assets, decrypts it with the KEY_APP key and parses its "data"
     * array. Any exception is printed, and the list keeps whatever was added before the failure,
     * which is nothing if decryption or parsing fails.
     */
    fun loadAppTemplate(context: Context) {
        try{
            listAppTemplate.clear()
            val reader = context.assets.open("template_app.txt").bufferedReader()
            val b64Data = reader.use { it.readText() }
            val rawData = ProtectUtil.INSTANCE.decrypt(b64Data, ProtectUtil.INSTANCE.getKey(KEY_APP))
            val arr = JSONObject(rawData).getJSONArray("data")
            for(i in 0 until arr.length()) {
                // Elements that are not JSON objects are skipped.
                if(arr.get(i) is JSONObject) {
                    listAppTemplate.add(AppTemplate(
                        arr.get(i) as JSONObject
                    ))
                }
            }
        }catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
