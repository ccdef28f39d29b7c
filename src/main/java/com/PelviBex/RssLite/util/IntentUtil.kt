/*
 * Reads extras from a possibly null Intent, and in one case from a possibly null Bundle, returning
 * a caller-supplied fallback instead of null or a thrown exception. Each Intent reader follows the
 * same path: it starts from the default, proceeds only when the receiver is non-null and
 * hasExtra(key) is true, calls the matching Intent getter, and swallows any Exception so the
 * default survives. List readers turn the default into the matching array or list, read the stored
 * array, and return a new List. Parcelable and Serializable readers use the untyped getter below
 * API 33 (TIRAMISU) and the class-checked getter from 33 on, with the reified T supplying the
 * class. The functions share no state and can be called in any order.
 */
package com.PelviBex.RssLite.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

// 可空性安全的手段来获取 Intent 中的数据
/** 获取 Intent 中的布尔类型数据,若 this 等于 null,则返回 default */
fun Intent?.booleanExtra(
    key: String,
    default: Boolean = false
): Boolean {
    // The result starts as the default, so every early exit returns it: a null Intent gives
    // default, a missing key gives default, and a thrown exception leaves default unchanged.
    var result = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // result, which still holds the default, is passed as the getter's fallback, so a
                // key that exists but cannot be read as a boolean also yields the default.
                // Example: default = true and no usable value gives true.
                result = getBooleanExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的布尔类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.booleanArrayExtra(
    key: String,
    default: BooleanArray = BooleanArray(0)
): BooleanArray {
    var result = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getBooleanArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的布尔类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.booleanListExtra(
    key: String,
    default: List<Boolean>
): List<Boolean> {
    // Unlike the other list readers, this default has no default value, so callers must pass one.
    // It is converted to a BooleanArray so that both the stored array and the fallback have one
    // type before the single conversion back to a list.
    var result: BooleanArray = default.toBooleanArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getBooleanArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    // toList builds a new list, so the caller never receives the stored array itself.
    return result.toList()
}

/** 获取 Intent 中的字节类型数据,若 this 等于 null,则返回 default */
fun Intent?.byteExtra(
    key: String,
    default: Byte = 0x00
): Byte {
    // The Byte default 0x00 is the value returned for a null Intent or an absent key.
    var result = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getByteExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字节类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.byteArrayExtra(
    key: String,
    default: ByteArray = ByteArray(0)
): ByteArray {
    var result: ByteArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getByteArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字节类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.byteListExtra(
    key: String,
    default: List<Byte> = emptyList()
): List<Byte> {
    // Converting the default to a ByteArray means the returned list is always a fresh copy, even
    // when nothing was read.
    var result: ByteArray = default.toByteArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getByteArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的短整型数据,若 this 等于 null,则返回 default */
fun Intent?.shortExtra(
    key: String,
    default: Short = 0
): Short {
    var result: Short = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getShortExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的短整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.shortArrayExtra(
    key: String,
    default: ShortArray = ShortArray(0)
): ShortArray {
    var result: ShortArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getShortArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的短整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.shortListExtra(
    key: String,
    default: List<Short> = emptyList()
): List<Short> {
    var result: ShortArray = default.toShortArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getShortArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的字符类型数据,若 this 等于 null,则返回 default */
fun Intent?.charExtra(
    key: String,
    default: Char = Char.MIN_VALUE
): Char {
    var result: Char = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getCharExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.charArrayExtra(
    key: String,
    default: CharArray = CharArray(0)
): CharArray {
    var result: CharArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getCharArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.charListExtra(
    key: String,
    default: List<Char> = emptyList()
): List<Char> {
    var result: CharArray = default.toCharArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getCharArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的整型数据,若 this 等于 null,则返回 default */
fun Intent?.intExtra(
    key: String,
    default: Int = 0
): Int {
    var result: Int = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getIntExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.intArrayExtra(
    key: String,
    default: IntArray = IntArray(0)
): IntArray {
    var result: IntArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getIntArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.intListExtra(
    key: String,
    default: List<Int> = emptyList()
): List<Int> {
    // This reads a primitive int array. A list written with putIntegerArrayListExtra is read by
    // integerListExtra instead.
    var result: IntArray = default.toIntArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getIntArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.integerListExtra(
    key: String,
    default: List<Int> = emptyList()
): List<Int> {
    var result: List<Int> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // This reads an ArrayList of Integer, not an int array. A value stored in the
                // other form reads as null here, so the default is returned. Example:
                // putExtra(key, intArrayOf(1, 2)) read through this function gives the default.
                result = this.getIntegerArrayListExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的长整型数据,若 this 等于 null,则返回 default */
fun Intent?.longExtra(
    key: String,
    default: Long = 0
): Long {
    // The literal 0 is typed as Long by the declared type, so an absent key gives 0L.
    var result: Long = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getLongExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的长整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.longArrayExtra(
    key: String,
    default: LongArray = LongArray(0)
): LongArray {
    var result: LongArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getLongArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的长整型列表数据,若 this 等于 null,则返回 default */
fun Intent?.longListExtra(
    key: String,
    default: List<Long> = emptyList()
): List<Long> {
    var result: LongArray = default.toLongArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getLongArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的浮点型数据,若 this 等于 null,则返回 default */
fun Intent?.floatExtra(
    key: String,
    default: Float = 0f
): Float {
    var result: Float = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getFloatExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的浮点类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.floatArrayExtra(
    key: String,
    default: FloatArray = FloatArray(0)
): FloatArray {
    var result: FloatArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getFloatArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的浮点类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.floatListExtra(
    key: String,
    default: List<Float> = emptyList()
): List<Float> {
    var result: FloatArray = default.toFloatArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getFloatArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的双精度浮点数数据,若 this 等于 null,则返回 default */
fun Intent?.doubleExtra(
    key: String,
    default: Double = 0.0
): Double {
    var result: Double = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getDoubleExtra(key, result)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的双精度浮点类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.doubleArrayExtra(
    key: String,
    default: DoubleArray = DoubleArray(0)
): DoubleArray {
    var result: DoubleArray = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getDoubleArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的双精度浮点类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.doubleListExtra(
    key: String,
    default: List<Double> = emptyList()
): List<Double> {
    // The pattern is the same as for the other primitive lists: default to array, array read, then
    // toList.
    var result: DoubleArray = default.toDoubleArray()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getDoubleArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result.toList()
}

/** 获取 Intent 中的字符串类型数据,若 this 等于 null,则返回 default */
fun Intent?.stringExtra(
    key: String,
    default: String = ""
): String {
    var result: String = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getStringExtra(key).let {
                    // Unlike most readers, an empty string also falls back. Example: a stored ""
                    // with default "none" gives "none", and a stored null gives "none" too.
                    if (it.isNullOrEmpty()) default else it
                }
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符串类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.stringArrayExtra(
    key: String,
    default: Array<String> = emptyArray()
): Array<String> {
    var result: Array<String> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = (getStringArrayExtra(key).let {
                    // An empty stored array is treated like a missing one, so an explicitly stored
                    // emptyArray() still returns the caller's default.
                    if (it.isNullOrEmpty()) result else it
                })
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符串类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.stringListExtra(
    key: String,
    default: List<String> = emptyList()
): List<String> {
    var result: List<String> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result = getStringArrayListExtra(key).let {
                    // A null or empty stored list falls back to the default. A non-empty list is
                    // returned as the list the Intent returned, with no copy made.
                    if (it.isNullOrEmpty()) default else it
                }
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符序列数据,若 this 等于 null,则返回 default */
fun Intent?.charSequenceExtra(
    key: String,
    default: CharSequence = ""
): CharSequence {
    var result: CharSequence = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // Only a null falls back here. An empty CharSequence is returned as is, unlike
                // stringExtra.
                result = this.getCharSequenceExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符序列类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.charSequenceArrayExtra(
    key: String,
    default: Array<CharSequence> = arrayOf()
): Array<CharSequence> {
    var result: Array<CharSequence> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // A stored empty array is returned as is. Only a null read falls back to the
                // default.
                result = this.getCharSequenceArrayExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的字符序列类型列表数据,若 this 等于 null,则返回 default */
fun Intent?.charSequenceListExtra(
    key: String,
    default: List<CharSequence> = emptyList()
): List<CharSequence> {
    var result: List<CharSequence> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // This reads the ArrayList form, which is distinct from the array form read by
                // charSequenceArrayExtra.
                result = this.getCharSequenceArrayListExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的可序列化类型数据,若 this 等于 null,则返回 null */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent?.parcelableExtra(
    key: String
): T? {
    // Null is both the starting value and the result for a null Intent, a missing key, or any
    // exception thrown during the read.
    var result: T? = null
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // From API 33 the getter is given T::class.java, so a stored Parcelable of another
                // class comes back as null, not as a wrong-typed object.
                result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        this.getParcelableExtra(key)
                    else
                        this.getParcelableExtra(key, T::class.java)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的可序列化类型数据,若 this 等于 null,则返回 default */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent?.parcelableExtra(
    key: String,
    default: T
): T {
    var result: T? = null
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        this.getParcelableExtra(key)
                    else
                        this.getParcelableExtra(key, T::class.java)
            }
        } catch (e: Exception) {
        }
    }
    // A null from any path (missing key, type mismatch or caught exception) is replaced by the
    // default, so the return type is non-null.
    return result ?: default
}

/** 获取 Intent 中的仅校验了键是否存在的可序列化类型数据,若 this 等于 null,则返回 default */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Parcelable> Intent?.parcelableArrayExtra(
    key: String,
    default: Array<T> = emptyArray()
): Array<T> {
    // When nothing usable is read, the caller's own default array instance is returned, not a
    // copy.
    var result: Array<T> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // A stored null array falls back to the default. An exception from the read or
                // the cast is swallowed, and the default stays. The untyped read gives a plain
                // Parcelable array, copied into an array of T.
                result =
                    (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        this.getParcelableArrayExtra(key)?.map { it as T }?.toTypedArray()
                        else
                            this.getParcelableArrayExtra(key, T::class.java)
                            ) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的可序列化类型列表数据,若 this 等于 null,则返回 default */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent?.parcelableListExtra(
    key: String,
    default: List<T> = listOf()
): List<T> {
    var result: List<T> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // The old getter takes T only as a type argument, while the API 33 getter also
                // checks each element against T::class.java. A null list from either branch keeps
                // the default.
                result =
                    (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        this.getParcelableArrayListExtra<T>(key)
                    else
                        this.getParcelableArrayListExtra(key, T::class.java)
                            ) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/**
 * Writes a collection as a typed array built from it. This array form is what
 * serializableListExtra and serializableMutableListExtra read back by casting to Array<T>.
 */
inline fun <reified T : Serializable> Intent.putExtra(
    key: String, value: Collection<T>
): Intent = this.putExtra(key, value.toTypedArray())

/** 获取 Intent 中的可序列化类型数据,若 this 等于 null,则返回 null */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Serializable> Intent?.serializableExtra(
    key: String
): T? {
    var result: T? = null
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        // Because T is reified, this cast is checked against T's class. A value of
                        // another type throws here, the exception is swallowed, and the result
                        // stays null. A missing value also ends as null.
                        this.getSerializableExtra(key) as T
                    else
                        this.getSerializableExtra(key, T::class.java)
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的可序列化类型数据,若 this 等于 null,则返回 default */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Serializable> Intent?.serializableExtra(
    key: String,
    default: T
): T {
    var result: T? = null
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        // On API 33 and later a class mismatch makes the getter return null, and
                        // the elvis below then returns the default.
                        this.getSerializableExtra(key) as T
                    else
                        this.getSerializableExtra(key, T::class.java)
            }
        } catch (e: Exception) {
        }
    }
    // The default is returned for every failure path, so callers cannot tell a missing key from a
    // stored value of the wrong type.
    return result ?: default
}

/** 获取 Intent 中的可序列化类型列表数据,若 this 等于 null,则返回 default */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Serializable> Intent?.serializableListExtra(
    key: String,
    default: List<T> = emptyList()
): List<T> {
    var result: List<T> = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // The stored value must be an array of T, such as the one written by the putExtra
                // overload above. A stored ArrayList fails the cast, the exception is caught, and
                // the default is kept. On success toList copies the elements.
                result = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    this.getSerializableExtra(key) as Array<T>
                else
                    this.getSerializableExtra(key, Array<T>::class.java)
                        )?.toList() ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Intent 中的可序列化类型列表数据,若 this 等于 null,则返回 default */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Serializable> Intent?.serializableMutableListExtra(
    key: String,
    default: List<T> = emptyList()
): MutableList<T> {
    // The default is copied into a new MutableList, so changes the caller makes to the result
    // never reach the list that was passed in.
    var result: MutableList<T> = default.toMutableList()
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // The same read as serializableListExtra, but toMutableList returns an editable
                // copy. A failed cast or a null read leaves the copied default.
                result = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    this.getSerializableExtra(key) as Array<T>
                else
                    this.getSerializableExtra(key, Array<T>::class.java)
                        )?.toMutableList() ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}

/** 获取 Bundle 中的可序列化类型数据,若 this 等于 null,则返回 null */
@Suppress("UNCHECKED_CAST", "DEPRECATION") // 主要涉及到强制类型转换
inline fun <reified T : Serializable> Bundle?.serializableExtra(key: String): T? {
    var result: T? = null
    if (this != null) {
        try {
            // There is no key check here: an absent key makes getSerializable return null, and the
            // result then stays null, just as on a failed cast.
            result =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    this.getSerializable(key) as T
                else
                    this.getSerializable(key, T::class.java)
        } catch (e: Exception) {
        }
    }
    // This returns null for a null Bundle, a missing key, or a value of another class.
    return result
}

/** 获取 Intent 中的 Bundle 类型数据,若 this 等于 null,则返回 default */
fun Intent?.bundleExtra(
    key: String,
    default: Bundle = Bundle.EMPTY
): Bundle {
    var result: Bundle = default
    if (this != null) {
        try {
            if (this.hasExtra(key)) {
                // The default Bundle.EMPTY is returned as is when the key is absent or the stored
                // Bundle is null.
                result = this.getBundleExtra(key) ?: result
            }
        } catch (e: Exception) {
        }
    }
    return result
}
