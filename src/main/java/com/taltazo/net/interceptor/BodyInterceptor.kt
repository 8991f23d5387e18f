/*
 * Rewrites outgoing JSON request bodies to add shared fields and a signature before they are sent.
 * intercept parses the body and merges in commonParams: the operation name from the URL, the
 * version, and the session token and patient id. It then adds a sign value that assembleSign
 * computes over the merged object through toMap. Form bodies are copied unchanged and multipart
 * bodies pass through. A body that is not a JSON object goes out as it was.
 */
package com.taltazo.net.interceptor

import com.taltazo.net.SessionManager
import com.taltazo.utils.encodeByMD5
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求公共参数方式
 *
 * POST : 在消息体中设置公共参数
 */
class BodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val oldRequest: Request = chain.request()

        val builder = oldRequest.newBuilder()

        val body = oldRequest.body

        if (body is FormBody) {
            val formBodyBuilder = FormBody.Builder()
            // Copies each pair in its already encoded form, so nothing is encoded twice.
            for (i in 0 until body.size) {
                formBodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
            builder.method(oldRequest.method, formBodyBuilder.build())
        } else if (body !is MultipartBody) {
            val buffer = Buffer()
            body!!.writeTo(buffer)
            val charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            // Uses the charset named in the content type, or UTF-8 if it names none. A body with
            // no content type is left as it is.
            contentType?.charset(charset)?.let { charset ->
                val jsonStr = buffer.readString(charset)
                try {
                    val jsonObject = JSONObject(jsonStr)

                    // The last segment of the URL path names the operation. For example,
                    // ".../api/user/login" gives "login".
                    val lastString: String = oldRequest.url.toString().split("/").last()

                    // Common fields overwrite any body key with the same name.
                    for (entry in commonParams(lastString)) {
                        jsonObject.put(entry.key, entry.value)
                    }

                    // Example: the body {"a":"1"} with operation "login", version "1.0", token "t"
                    // and no patient id is signed over the text
                    // "a1operation_typeloginversion_id1.0tokent".
                    jsonObject.put("sign", assembleSign(jsonObject))

                    val newBody = RequestBody.create(body.contentType(), jsonObject.toString())

                    // Any method other than PUT is rebuilt as POST.
                    if (oldRequest.method == "PUT") {
                        builder.put(newBody)
                    } else {
                        builder.post(newBody)
                    }

                } catch (e: JSONException) {
                    // The builder still holds the original body here, so the request goes out
                    // unchanged.
                    e.printStackTrace()
                }
            }

        }
        return chain.proceed(builder.build())
    }

    /**
     * 添加JSON Body
     * request Body请求的时候
     */
    private fun commonParams(method: String) = hashMapOf<String, String>().apply {

         //操作类型（接口URL最后一段单词）
        put("operation_type", method)

         //版本号 1.0
        put("version_id", "1.0")

        SessionManager.instance.authToken?.let {
            put("token", it)
        }

        SessionManager.instance.patientId?.let {
            put("patient_id", it)
        }
    }

    /**
     * 1. 剔除sign字段和token字段，并根据字典序排序
     * 2. 将所有的key和value拼合成字符串，注意：value为空不拼合
     * 3. 在连接 token字段和token字段对应的value
     * 4. 把连接的字符串进行MD5处理
     */
    private fun assembleSign(jsonObject: JSONObject): String {
        val newObj = jsonObject.toMap()
        // Sorting the keys makes the signature independent of the key order in the JSON.
        val sortedKeys = newObj.keys.sorted()
        val validKeys = sortedKeys.filter {
            it !in arrayOf("token", "sign")
        }

        var bodyString = ""

        validKeys.forEach { key ->
            newObj[key]?.let { value ->
                if (value.isNotEmpty()) {
                    bodyString += key + value
                }
            }
        }

        // The token is appended last, even when its value is empty.
        bodyString += "token" + newObj["token"]

        return bodyString.encodeByMD5()
    }

}

fun JSONObject.toMap(): Map<String, String> {
    val newMap = linkedMapOf<String, String>()
    // Each value becomes its string form, trimmed of leading and trailing spaces and control
    // characters, so a nested object is signed as its JSON text.
    keys().forEach { key ->
        newMap[key] = get(key).toString().trim { it <= ' ' }
    }
    return newMap
}
