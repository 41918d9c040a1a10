/*
 * Maps objects to and from binary frames by reflection, driven by @Serialize annotations on the
 * class, its fields and its getters or setters. decode reads each annotated field and then each
 * annotated one-argument setter. For each member it cuts that member's offset and size out of the
 * input, as bytes or, when the class unit is "bit", as digits of a binary string. It converts the
 * slice to the member's type with sign handling, scales it by coefficient and increment, clamps it
 * to min and max, and stores it. encode works the other way for fields and then getters: it places
 * each value at its offset in a scratch buffer, writes a length field when the class asks for one,
 * and returns the used prefix. Both calls keep the target object, the buffer and the byte order in
 * instance fields that every helper reads, so calls on one instance must not overlap.
 */
package com.pelvonix.common.protocol.impl;

import com.pelvonix.bluetooth.simplevnmp.log.Logger;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.common.util.DateUtil;
import com.pelvonix.bluetooth.simplevnmp.util.NumberUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Locale;

/**
 * setLog and containSuper return this so they can be chained before the first decode or encode.
 */
public class StreamParser<T> implements Parser<T, byte[]> {

    private boolean isBigEndian = true;//高字节在前true 低字节在前为false

    /**
     * Object being decoded into or encoded from; replaced at the start of each call and read by
     * every helper through this field.
     */
    private T t;
    private byte[] bytes;//解码输入或编码缓冲区
    /**
     * High-water mark of bytes written during encode; the encoded result is this many bytes long.
     * Each encode starts it again from 0.
     */
    private int bytes_len = 0;
    /**
     * Built on the first bit-unit read of each decode.
     */
    private String binary = null;//bytes的2进制表示
    /**
     * When null, decode prints member failures itself, while the helpers drop the exceptions they
     * catch without a trace.
     */
    private Logger log;
    /**
     * True selects getFields/getMethods, meaning public members including inherited ones; false
     * selects getDeclaredFields/getDeclaredMethods, meaning members of this class only, at any
     * access level.
     */
    private boolean containSuper = true;

    public StreamParser<T> setLog(Logger log) {
        this.log = log;
        return this;
    }

    /**
     * Must be set before decode or encode, because each call reads it when it collects members.
     */
    public StreamParser<T> containSuper(boolean value) {
        containSuper = value;
        return this;
    }

    /**
     * Each annotated member is decoded independently against the same input, so members may
     * overlap or leave gaps in it.
     */
    @Override
    public void decode(T t, byte[] bytes) {
        this.t = t;

        this.bytes = bytes;
        // Clears the bit string cached from the previous input; without this, bit-unit members
        // would be read from old data.
        binary = null;

        Class<?> clazz = t.getClass();

        Serialize ser_class = null;
        /*Class上定义serialize*/
        if (clazz.isAnnotationPresent(Serialize.class)) {
            ser_class = clazz.getAnnotation(Serialize.class);

            // Byte order comes only from the class annotation and is read before any member,
            // because every parse helper branches on it.
            isBigEndian = ser_class.isBigEndian();
        }
        Field[] fields;
        if(containSuper) fields = clazz.getFields();
        else fields =clazz.getDeclaredFields();
        // Each member sits in its own try block, so a member that throws is logged and the rest
        // are still decoded.
        for (Field field : fields) {
            /*Field上定义serialize*/
            if (field.isAnnotationPresent(Serialize.class)) {
                try {
                    setFieldValue(ser_class, field);
                } catch (Throwable e) {
                    if (log != null) log.e(e);
                    else
                        e.printStackTrace();
                }
            }
        }
        Method[] methods;
        if(containSuper) methods = clazz.getMethods();
        else methods = clazz.getDeclaredMethods();
        // Setters run after all fields, so a setter that writes an annotated field overwrites the
        // value just decoded into it.
        for (Method method : methods) {
            if (isSetter(method) && method.isAnnotationPresent(Serialize.class)) {
                try {
                    setMethodValue(ser_class, method);
                } catch (Throwable e) {
                    if (log != null) log.e(e);
                    else
                        e.printStackTrace();
                }
            }
        }
    }

    private void setMethodValue(Serialize ser_class, Method method) {
        // The class annotation picks unit and class-wide sign, while the method annotation
        // supplies offset, size, scaling, bounds and charset.
        Serialize ser_method = method.getAnnotation(Serialize.class);
        Object o = null;
        Class<?>[] types = method.getParameterTypes();
        if (types.length != 1) return;
        // Only the units "byte" and "bit", in any letter case, are handled; any other unit leaves
        // o null and the setter is not called.
        if ("byte".equals(ser_class.unit().toLowerCase(Locale.CHINA))) {
            o = parseValue(bytes, ser_class.sign(), ser_method, types[0]);
        } else if ("bit".equals(ser_class.unit().toLowerCase(Locale.CHINA))) {
            // The binary string is built once per decode and reused by every later bit-unit
            // member.
            if (binary == null) {
                binary = ByteArrayUtil.toBinary(bytes);
            }
            o = parseValue(binary, ser_class.sign(), ser_method, types[0]);
        }
        try {
            if (log != null) log.t("set " + method.getName() + "=" + o);
            // A null result leaves the property at its previous value. This happens when the slice
            // runs past the input, the type is unsupported, or a Boolean slice is not exactly "1"
            // or "0".
            if (o != null)
                method.invoke(t, new Object[]{o});
        } catch (IllegalAccessException e) {
            if (log != null) log.e(e);
        } catch (IllegalArgumentException e) {
            if (log != null) log.e(e);
        } catch (InvocationTargetException e) {
            if (log != null) log.e(e);
        }
    }

    private void setFieldValue(Serialize ser_class, Field field) {
        // Same flow as the setter path, but the result is assigned to the field through the
        // overloaded setFieldValue, which skips null.
        Serialize ser_field = field.getAnnotation(Serialize.class);
        Object o = null;

        if ("byte".equals(ser_class.unit().toLowerCase(Locale.CHINA))) {
            o = parseValue(bytes, ser_class.sign(), ser_field, field.getType());
        } else if ("bit".equals(ser_class.unit().toLowerCase(Locale.CHINA))) {
            if (binary == null) {
                binary = ByteArrayUtil.toBinary(bytes);
            }
            o = parseValue(binary, ser_class.sign(), ser_field, field.getType());
        }
        try {
            if (log != null) log.t("set " + field.getName() + "=" + o);
            setFieldValue(field, o);
        } catch (IllegalArgumentException e) {
            if (log != null) log.e(e);
        } catch (IllegalAccessException e) {
            if (log != null) log.e(e);
        }
    }

    /**
     * Packs a string of binary digits into bytes, filling from the right in groups of eight so any
     * short group lands in b[0]. Example: "1000000001" (10 digits) gives length 2; the last eight
     * digits "00000001" become b[1]=1, and the remaining "10" becomes b[0]=2. An empty string
     * yields an empty array.
     */
    private byte[] binaryToByteArray(String bin) {
        int len = bin.length() / 8;
        if (bin.length() % 8 > 0) len += 1;
        byte[] b = new byte[len];

        for (int i = len - 1; i >= 0; i--) {
            // The remaining eight or fewer leading digits form the highest byte, and the loop ends
            // there.
            if (bin.length() <= 8) {
                int value = Integer.valueOf(bin, 2);
                b[i] = (byte) (value & 0xFF);
                break;
            }
            int idx = bin.length() - 8;
            int value = Integer.valueOf(bin.substring(idx, idx + 8), 2);
            b[i] = (byte) (value & 0xFF);
            bin = bin.substring(0, bin.length() - 8);
        }
        return b;

    }

    private void setFieldValue(Field field, Object value)
            throws IllegalArgumentException,
            IllegalAccessException {//Boolean,Byte,Character,Double,Float,Integer,Long,Short

        // The boxed type of the value picks the matching primitive setter, and a null value
        // assigns nothing.
        try {
            if (value instanceof Boolean) {
                field.setBoolean(t, (boolean) value);
            } else if (value instanceof Byte) {
                field.setByte(t, (byte) value);
            } else if (value instanceof Character) {
                field.setChar(t, (char) value);
            } else if (value instanceof Double) {
                field.setDouble(t, (double) value);
            } else if (value instanceof Float) {
                field.setFloat(t, (float) value);
            } else if (value instanceof Integer) {
                field.setInt(t, (int) value);
            } else if (value instanceof Long) {
                field.setLong(t, (long) value);
            } else if (value instanceof Short) {
                field.setShort(t, (short) value);
            } else if (value != null) {
                field.set(t, value);
            }
        } catch (Exception e) {
            field.set(t, value); // field为包装类型时setXxx会失败，改为直接赋值
        }
    }


    /**
     * Bit-unit dispatcher; here offset and size count binary digits, not bytes.
     */
    private Object parseValue(String binary, int sign, Serialize ser_info, Class<?> clazz) {
        if (isBigEndian) {
            return parseValue_BigEndian(binary, sign, ser_info, clazz);
        } else {
            return parseValue_Little(binary, sign, ser_info, clazz);
        }
    }

    /**
     * Reads the member's slice of the binary string as a big-endian value. The conversion is
     * chosen by assignability to the target type, and every numeric branch applies
     * value*coefficient+increment and then clamps to [min, max].
     */
    private Object parseValue_BigEndian(String binary, int signOverride, Serialize ser_info, Class<?> clazz) {
        int offset = ser_info.offset();
        // A class-level sign of -1 defers to the member's own sign; after that, 0 means unsigned
        // and any other value signed. Example: class sign -1 and member sign 0 give unsigned.
        boolean sign = (signOverride == -1 ? ser_info.sign() : signOverride)== 0?false:true;
        int len = ser_info.size();
        double min = ser_info.min();
        double max = ser_info.max();
        double coefficient = ser_info.coefficient();
        double increment = ser_info.increment();
        Object o = null;
        // A size of -1 takes every digit from offset to the end of the string.
        if (len == -1) {
            len = binary.length() - offset;
        }
        // A slice past the end throws here; decode's catch logs it and moves to the next member.
        String tmp = binary.substring(offset, offset + len);
        if (Boolean.class.isAssignableFrom(clazz)
                || boolean.class.isAssignableFrom(clazz)) {
            // Only a single digit maps to a Boolean; longer slices leave o null.
            if ("1".equals(tmp)) {
                o = true;
            } else if ("0".equals(tmp)) {
                o = false;
            }
        } else if (Byte.class.isAssignableFrom(clazz)
                || byte.class.isAssignableFrom(clazz)) {
            // Parsed as int and narrowed, so a slice such as "11111111" (255) gives (byte) -1.
            byte b = (byte) Integer.parseInt(tmp, 2);
            // Unsigned reads mask off sign extension, so (byte)-1 becomes 255.
            double value = sign ? b : b & 0xFF;
            // Example: unsigned 200 with coefficient 0.5 and increment -10 gives 90, and a max of
            // 80 would clamp it to 80. The final byte cast wraps anything above 127, so an
            // unscaled 200 is stored as -56.
            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = (byte) value;
        } else if (Byte[].class.isAssignableFrom(clazz)
                || byte[].class.isAssignableFrom(clazz)) {
            o = binaryToByteArray(tmp);
        } else if (Short.class.isAssignableFrom(clazz)
                || short.class.isAssignableFrom(clazz)) {
            // Digits become bytes, highest first, before the big-endian short conversion.
            byte[] b = binaryToByteArray(tmp);
            short value = ByteArrayUtil.toShort(b);
            value = (short) (sign ? value : NumberUtil.toShort(signChange(value, Short.class)));
            // Coefficient and increment are cast to short before use, so a coefficient of 2.7 acts
            // as 2.
            value = (short) (value * (short) coefficient + (short) increment);
            if (value > max) value = (short) max;
            if (value < min) value = (short) min;
            o = value;
        } else if (Integer.class.isAssignableFrom(clazz)
                || int.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            int value = ByteArrayUtil.toInt(b);
            value = (sign ? value : NumberUtil.toInteger(signChange(value, Integer.class)));
            value = value * (int) coefficient + (int) increment;
            if (value > max) value = (int) max;
            if (value < min) value = (int) min;
            o = value;
        } else if (Long.class.isAssignableFrom(clazz)
                || long.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            long value = ByteArrayUtil.toLong(b);
            value = (sign ? value : NumberUtil.toLong(signChange(value, Long.class)));
            value = value * (long) coefficient + (long) increment;
            if (value > max) value = (long) max;
            if (value < min) value = (long) min;
            o = value;
        } else if (Float.class.isAssignableFrom(clazz)
                || float.class.isAssignableFrom(clazz)) {
            float value = 0;
            // The width follows the byte count: 1 byte as byte, 2 as short, 3–4 as int, 5–8 as
            // long. An empty slice or one over 8 bytes leaves 0, which then becomes just the
            // increment.
            byte[] b = binaryToByteArray(tmp);
            if (b.length == 0) {
                value = 0;
            } else if (b.length <= 1) {
                byte v = b[0];
                value = sign ? v : v & 0xFF; //向上转型有符号位扩展
            } else if (b.length <= 2) {
                short v = ByteArrayUtil.toShort(b);
                value = sign ? v : v & 0xFFFF; //向上转型有符号位扩展
            } else if (b.length <= 4) {
                int v = ByteArrayUtil.toInt(b);
                // Unsigned four-byte reads widen through a long mask, so -1 becomes 4294967295.
                value = sign ? v : v & 0xFFFFFFFFL; //向上转型有符号位扩展
            } else if (b.length <= 8) {
                long v = ByteArrayUtil.toLong(b);
                value = sign ? v : v & 0xFFFFFFFFFFFFFFFFL; //向上转型有符号位扩展
            }
            value = value * (float) coefficient + (float) increment;
            if (value > max) value = (float) max;
            if (value < min) value = (float) min;
            o = value;
        } else if (Double.class.isAssignableFrom(clazz)
                || double.class.isAssignableFrom(clazz)) {
            double value = 0;
            byte[] b = binaryToByteArray(tmp);
            if (b.length == 0) {
                value = 0;
            } else if (b.length <= 1) {
                byte v = b[0];
                value = sign ? v : v & 0xFF; //向上转型有符号位扩展
            } else if (b.length <= 2) {
                short v = ByteArrayUtil.toShort(b);
                value = sign ? v : v & 0xFFFF; //向上转型有符号位扩展
            } else if (b.length <= 4) {
                int v = ByteArrayUtil.toInt(b);
                value = sign ? v : v & 0xFFFFFFFFL; //向上转型有符号位扩展
            } else if (b.length <= 8) {
                long v = ByteArrayUtil.toLong(b);
                value = sign ? v : v & 0xFFFFFFFFFFFFFFFFL; //向上转型有符号位扩展
            }

            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = value;
        } else if (Date.class.isAssignableFrom(clazz)) {
            // Up to four bytes are taken as seconds and multiplied to milliseconds, so 1000
            // becomes 1,000,000 ms; longer slices are taken as milliseconds already.
            byte[] b = binaryToByteArray(tmp);
            if (b == null) {
                o = null;
            } else {
                long value;
                if (b.length <= 4) {
                    value = ByteArrayUtil.toLong(b) * 1000;
                } else {
                    value = ByteArrayUtil.toLong(b);
                }
                o = new Date(value);
            }
        } else if (String.class.isAssignableFrom(clazz)) {
            byte[] data = binaryToByteArray(tmp);
            // Decoded with the member's charset, and trim strips leading and trailing
            // characters up to space, including NUL padding.
            o = new String(data, Charset.forName(ser_info.charset())).trim();
        }

        return o;
    }

    /**
     * Little-endian bit path: digits are still cut in stream order and grouped into bytes, but the
     * bytes are then combined lowest first.
     */
    private Object parseValue_Little(String binary, int signOverride, Serialize ser_info, Class<?> clazz) {
        int offset = ser_info.offset();
        boolean sign = (signOverride == -1 ? ser_info.sign() : signOverride)== 0?false:true;
        int len = ser_info.size();
        double min = ser_info.min();
        double max = ser_info.max();
        double coefficient = ser_info.coefficient();
        double increment = ser_info.increment();
        Object o = null;
        if (len == -1) {
            len = binary.length() - offset;
        }
        String tmp = binary.substring(offset, offset + len);
        if (Boolean.class.isAssignableFrom(clazz)
                || boolean.class.isAssignableFrom(clazz)) {
            if ("1".equals(tmp)) {
                o = true;
            } else if ("0".equals(tmp)) {
                o = false;
            }
        } else if (Byte.class.isAssignableFrom(clazz)
                || byte.class.isAssignableFrom(clazz)) {
            // Byte handling matches the big-endian branch, since a single byte has no order.
            byte b = (byte) Integer.parseInt(tmp, 2);
            double value = sign ? b : b & 0xFF;
            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = (byte) value;
        } else if (Byte[].class.isAssignableFrom(clazz)
                || byte[].class.isAssignableFrom(clazz)) {
            o = binaryToByteArray(tmp);

        } else if (Short.class.isAssignableFrom(clazz)
                || short.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            short value = ByteArrayUtil.littleToShort(b);
            value = (short) (sign ? value : NumberUtil.toShort(signChange(value, Short.class)));
            value = (short) (value * (short) coefficient + (short) increment);
            if (value > max) value = (short) max;
            if (value < min) value = (short) min;
            o = value;
        } else if (Integer.class.isAssignableFrom(clazz)
                || int.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            int value = ByteArrayUtil.littleToInt(b);
            value = (sign ? value : NumberUtil.toInteger(signChange(value, Integer.class)));
            value = value * (int) coefficient + (int) increment;
            if (value > max) value = (int) max;
            if (value < min) value = (int) min;
            o = value;
        } else if (Long.class.isAssignableFrom(clazz)
                || long.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            long value = ByteArrayUtil.littleToLong(b);
            value = (sign ? value : NumberUtil.toLong(signChange(value, Long.class)));
            value = value * (long) coefficient + (long) increment;
            if (value > max) value = (long) max;
            if (value < min) value = (long) min;
            o = value;
        } else if (Float.class.isAssignableFrom(clazz)
                || float.class.isAssignableFrom(clazz)) {
            float value = 0;
            byte[] b = binaryToByteArray(tmp);
            // number keeps the width that was read so signChange can mask the value by that width
            // when the member is unsigned.
            Number number = null;
            if (b.length == 0) {
                value = 0;
                number = (int) value;
            } else if (b.length <= 1) {
                value = b[0];
                number = (byte) value;
            } else if (b.length <= 2) {
                value = ByteArrayUtil.littleToShort(b);
                number = (short) value;
            } else if (b.length <= 4) {
                value = ByteArrayUtil.littleToInt(b);
                number = (int) value;
            } else if (b.length <= 8) {
                value = ByteArrayUtil.littleToLong(b);
                number = (long) value;
            }

            // Example: one unsigned byte 0xFF gives value -1 and number (byte)-1; signChange turns
            // that into 255L, which is then scaled.
            value = (float) (1l * (sign ? value : NumberUtil.toLong(signChange(number, Long.class))) * (float) coefficient + (float) increment);
            if (value > max) value = (float) max;
            if (value < min) value = (float) min;
            o = value;
        } else if (Double.class.isAssignableFrom(clazz)
                || double.class.isAssignableFrom(clazz)) {
            double value = 0;
            byte[] b = binaryToByteArray(tmp);
            Number number = null;
            if (b.length == 0) {
                value = 0;
                number = (int) value;
            } else if (b.length <= 1) {
                value = b[0];
                number = (byte) value;
            } else if (b.length <= 2) {
                value = ByteArrayUtil.littleToShort(b);
                number = (short) value;
            } else if (b.length <= 4) {
                value = ByteArrayUtil.littleToInt(b);
                number = (int) value;
            } else if (b.length <= 8) {
                value = ByteArrayUtil.littleToLong(b);
                number = (long) value;
            }
            // With sign false, the width-masked long from signChange replaces the signed reading
            // before scaling.
            value = sign ? value : NumberUtil.toLong(signChange(number, Long.class));
            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = value;
        } else if (Date.class.isAssignableFrom(clazz)) {
            byte[] b = binaryToByteArray(tmp);
            if (b == null) {
                o = null;
            } else {
                long value;
                if (b.length <= 4) {
                    value = ByteArrayUtil.littleToLong(b) * 1000;
                } else {
                    value = ByteArrayUtil.littleToLong(b);
                }
                o = new Date(value);
            }
        } else if (String.class.isAssignableFrom(clazz)) {
            byte[] data = binaryToByteArray(tmp);
            o = new String(data, Charset.forName(ser_info.charset())).trim();
        }

        return o;
    }

    /**
     * Byte-unit dispatcher; offset and size count bytes.
     */
    private Object parseValue(byte[] bytes, int sign, Serialize ser_info, Class<?> clazz) {
        if (isBigEndian) {
            return parseValue_BigEndian(bytes, sign, ser_info, clazz);
        } else {
            return parseValue_Little(bytes, sign, ser_info, clazz);
        }
    }

    /**
     * Big-endian byte path. Numeric branches scale by coefficient and increment and then clamp to
     * [min, max] as in the bit path.
     */
    private Object parseValue_BigEndian(byte[] bytes, int signOverride, Serialize ser_info, Class<?> clazz) {
        int offset = ser_info.offset();
        boolean sign = (signOverride == -1 ? ser_info.sign() : signOverride)== 0?false:true;
        int len = ser_info.size();
        double min = ser_info.min();
        double max = ser_info.max();
        double coefficient = ser_info.coefficient();
        double increment = ser_info.increment();
        Object o = null;

        // Returns null when the declared slice lies past the input, leaving the member unchanged.
        // Example: a 6-byte input with offset 4 and size 4 fails because 6 < 8; with size -1, only
        // an offset beyond the length fails.
        if (bytes.length < offset && len == -1) return o;
        else if (bytes.length < offset + len) return o;
        // From here len is the number of bytes the member occupies, and -1 means the rest of the
        // input.
        if (len == -1) len = bytes.length - offset;
        if (Byte.class.isAssignableFrom(clazz)
                || byte.class.isAssignableFrom(clazz)) {
            double value;
            // Reads only the first byte of the slice, whatever size is declared.
            value = sign ? (double) bytes[offset] : bytes[offset] & 0xff;
            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = (byte) value;
        } else if (Byte[].class.isAssignableFrom(clazz)
                || byte[].class.isAssignableFrom(clazz)) {
            // Copies the slice into a new array, so later changes to the input do not reach the
            // member.
            o = new byte[len];
            System.arraycopy(bytes, offset, o, 0, len);
        } else if (Short.class.isAssignableFrom(clazz)
                || short.class.isAssignableFrom(clazz)) {
            short value = ByteArrayUtil.toShort(bytes, offset, len);
            value = (short) (sign ? value : NumberUtil.toShort(signChange(value, Short.class)));
            value = (short) (value * (short) coefficient + (short) increment);
            if (value > max) value = (short) max;
            if (value < min) value = (short) min;
            o = value;
        } else if (Integer.class.isAssignableFrom(clazz)
                || int.class.isAssignableFrom(clazz)) {
            // The unsigned branch goes through signChange at the same width before the
            // integer-cast scaling below.
            int value = ByteArrayUtil.toInt(bytes, offset, len);
            value = (sign ? value : NumberUtil.toInteger(signChange(value, Integer.class)));
            value = value * (int) coefficient + (int) increment;
            if (value > max) value = (int) max;
            if (value < min) value = (int) min;
            o = value;
        } else if (Long.class.isAssignableFrom(clazz)
                || long.class.isAssignableFrom(clazz)) {
            long value = ByteArrayUtil.toLong(bytes, offset, len);
            value = (sign ? value : NumberUtil.toLong(signChange(value, Long.class)));
            value = value * (long) coefficient + (long) increment;
            if (value > max) value = (long) max;
            if (value < min) value = (long) min;
            o = value;
        } else if (Float.class.isAssignableFrom(clazz)
                || float.class.isAssignableFrom(clazz)) {
            // Held as Number so each width can be widened to long for unsigned reads.
            Number value = 0l;
            if (len == 0) {
                value = 0;
            } else if (len <= 1) {
                Byte v = bytes[offset];
                // Unsigned reads widen through signChange to a long, so a short of -2 becomes
                // 65534.
                value = sign ? NumberUtil.toByte(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 2) {
                Short v = ByteArrayUtil.toShort(bytes, offset, len);
                value = sign ? NumberUtil.toShort(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 4) {
                Integer v = ByteArrayUtil.toInt(bytes, offset, len);
                value = sign ? NumberUtil.toInteger(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 8) {
                Long v = ByteArrayUtil.toLong(bytes, offset, len);
                value = sign ? NumberUtil.toLong(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            }
            // The reading is truncated to a whole long before scaling in float, so the scale
            // factors carry every fractional part.
            value = (float) (value.longValue() * (float) coefficient + (float) increment);
            if (value.doubleValue() > max) value = (float) max;
            if (value.doubleValue() < min) value = (float) min;
            o = value;
        } else if (Double.class.isAssignableFrom(clazz)
                || double.class.isAssignableFrom(clazz)) {
            Number value = 0l;
            if (len == 0) {
                value = 0;
            } else if (len <= 1) {
                Byte v = bytes[offset];
                value = sign ? NumberUtil.toByte(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 2) {
                Short v = ByteArrayUtil.toShort(bytes, offset, len);
                value = sign ? NumberUtil.toShort(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 4) {
                Integer v = ByteArrayUtil.toInt(bytes, offset, len);
                value = sign ? NumberUtil.toInteger(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            } else if (len <= 8) {
                Long v = ByteArrayUtil.toLong(bytes, offset, len);
                value = sign ? NumberUtil.toLong(v) : NumberUtil.toLong(signChange(v, Long.class)); //向上转型有符号位扩展
            }
            value = value.longValue() * coefficient + increment;
            // Bounds here are rounded through float before the comparison result is stored.
            if (value.doubleValue() > max) value = (double) (float) max;
            if (value.doubleValue() < min) value = (double) (float) min;
            o = value;
        } else if (Date.class.isAssignableFrom(clazz)) {
            // Same seconds-versus-milliseconds rule as the bit path, with four bytes as the limit.
            long value;
            if (len <= 4) {
                value = ByteArrayUtil.toLong(bytes, offset, len) * 1000;
            } else {
                value = ByteArrayUtil.toLong(bytes, offset, len);
            }
            o = new Date(value);
        } else if (String.class.isAssignableFrom(clazz)) {
            // len counts bytes, so size -1 decodes every byte after offset as text.
            o = new String(bytes, offset, len, Charset.forName(ser_info.charset())).trim();
        }
        return o;
    }

    /**
     * Little-endian byte path; numbers are combined lowest byte first and otherwise handled as in
     * the big-endian path.
     */
    private Object parseValue_Little(byte[] bytes, int signOverride, Serialize ser_info, Class<?> clazz) {
        int offset = ser_info.offset();
        boolean sign = (signOverride == -1 ? ser_info.sign() : signOverride)== 0?false:true;
        int len = ser_info.size();
        double min = ser_info.min();
        double max = ser_info.max();
        double coefficient = ser_info.coefficient();
        double increment = ser_info.increment();
        Object o = null;

        // Only one bounds test is made: with size -1 the sum is offset-1, so the read continues
        // unless the offset lies beyond the input.
        if (bytes.length < offset + len) return o;
        else if (len == -1) len = bytes.length - offset;
        if (Byte.class.isAssignableFrom(clazz)
                || byte.class.isAssignableFrom(clazz)) {
            double value;
            value = sign ? bytes[offset] : bytes[offset] & 0xFF; //向上转型有符号位扩展
            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = (byte) value;
        } else if (Byte[].class.isAssignableFrom(clazz)
                || byte[].class.isAssignableFrom(clazz)) {
            o = new byte[len];
            System.arraycopy(bytes, offset, o, 0, len);
        } else if (Short.class.isAssignableFrom(clazz)
                || short.class.isAssignableFrom(clazz)) {
            short value = ByteArrayUtil.littleToShort(bytes, offset, len);
            value = (short) (sign ? value : NumberUtil.toShort(signChange(value, Short.class)));
            value = (short) (value * (short) coefficient + (short) increment);
            if (value > max) value = (short) max;
            if (value < min) value = (short) min;
            o = value;
        } else if (Integer.class.isAssignableFrom(clazz)
                || int.class.isAssignableFrom(clazz)) {
            int value = ByteArrayUtil.littleToInt(bytes, offset, len);
            value = (sign ? value : NumberUtil.toInteger(signChange(value, Integer.class)));
            value = value * (int) coefficient + (int) increment;
            if (value > max) value = (int) max;
            if (value < min) value = (int) min;
            o = value;
        } else if (Long.class.isAssignableFrom(clazz)
                || long.class.isAssignableFrom(clazz)) {
            long value = ByteArrayUtil.littleToLong(bytes, offset, len);
            value = (sign ? value : NumberUtil.toLong(signChange(value, Long.class)));
            value = value * (long) coefficient + (long) increment;
            if (value > max) value = (long) max;
            if (value < min) value = (long) min;
            o = value;
        } else if (Float.class.isAssignableFrom(clazz)
                || float.class.isAssignableFrom(clazz)) {
            float value = 0;
            if (len == 0) {
                value = 0;
            } else if (len <= 1) {
                byte v = bytes[offset];
                value = sign ? v : v & 0xFF; //向上转型有符号位扩展
            } else if (len <= 2) {
                short v = ByteArrayUtil.littleToShort(bytes, offset, len);
                value = sign ? v : v & 0xFFFF; //向上转型有符号位扩展
            } else if (len <= 4) {
                int v = ByteArrayUtil.littleToInt(bytes, offset, len);
                // Masks the int to its unsigned 32-bit value, so -1 becomes 4294967295.
                value = sign ? v : v & 0x00000000FFFFFFFFL; //向上转型有符号位扩展
            } else if (len <= 8) {
                long v = ByteArrayUtil.littleToLong(bytes, offset, len);
                value = sign ? v : v & 0xFFFFFFFFFFFFFFFFL; //向上转型有符号位扩展
            }
            value = value * (float) coefficient + (float) increment;
            if (value > max) value = (float) max;
            if (value < min) value = (float) min;
            o = value;
        } else if (Double.class.isAssignableFrom(clazz)
                || double.class.isAssignableFrom(clazz)) {
            double value = 0;
            if (len == 0) {
                value = 0;
            } else if (len <= 1) {
                byte v = bytes[offset];
                value = sign ? v : v & 0xFF; //向上转型有符号位扩展
            } else if (len <= 2) {
                short v = ByteArrayUtil.littleToShort(bytes, offset, len);
                value = sign ? v : v & 0xFFFF; //向上转型有符号位扩展
            } else if (len <= 4) {
                int v = ByteArrayUtil.littleToInt(bytes, offset, len);
                value = sign ? v : v & 0x00000000FFFFFFFFL; //向上转型有符号位扩展
            } else if (len <= 8) {
                long v = ByteArrayUtil.littleToLong(bytes, offset, len);
                value = sign ? v : v & 0xFFFFFFFFFFFFFFFFL; //向上转型有符号位扩展
            }

            value = value * coefficient + increment;
            if (value > max) value = max;
            if (value < min) value = min;
            o = value;
        } else if (Date.class.isAssignableFrom(clazz)) {
            long value;
            if (len <= 4) {
                value = ByteArrayUtil.littleToLong(bytes, offset, len) * 1000;
            } else {
                value = ByteArrayUtil.littleToLong(bytes, offset, len);
            }
            o = new Date(value);
        } else if (String.class.isAssignableFrom(clazz)) {
            // As in the big-endian path, the member's charset is applied.
            o = new String(bytes, offset, len, Charset.forName(ser_info.charset())).trim();
        }
        return o;
    }

    /**
     * Widens integer boxes without sign extension when the target is wider: (byte)-1 to Long gives
     * 255, (short)-1 gives 65535, and -1 gives 4294967295. When data and target share a width, the
     * mask and cast give back the same value, and narrower targets keep only the low bits. Any
     * other type passes through unchanged.
     */
    private Object signChange(Object data, Class<?> target) {
        if (data instanceof Byte) {
            if (Byte.class.isAssignableFrom(target)) {
                data = (byte) (NumberUtil.toByte(data) & 0xFF);
            } else if (Short.class.isAssignableFrom(target)) {
                data = (short) (NumberUtil.toByte(data) & 0xFF);
            } else if (Integer.class.isAssignableFrom(target)) {
                data = (NumberUtil.toByte(data) & 0xFF);
            } else if (Long.class.isAssignableFrom(target)) {
                data = (long) (NumberUtil.toByte(data) & 0xFF);
            }
        } else if (data instanceof Short) {
            if (Byte.class.isAssignableFrom(target)) {
                data = (byte) (NumberUtil.toShort(data) & 0xFFFF);
            } else if (Short.class.isAssignableFrom(target)) {
                data = (short) (NumberUtil.toShort(data) & 0xFFFF);
            } else if (Integer.class.isAssignableFrom(target)) {
                data = (NumberUtil.toShort(data) & 0xFFFF);
            } else if (Long.class.isAssignableFrom(target)) {
                data = (long) (NumberUtil.toShort(data) & 0xFFFF);
            }
        } else if (data instanceof Integer) {
            if (Byte.class.isAssignableFrom(target)) {
                data = (byte) (NumberUtil.toInteger(data) & 0xFFFFFF);
            } else if (Short.class.isAssignableFrom(target)) {
                data = (short) (NumberUtil.toInteger(data) & 0xFFFFFF);
            } else if (Integer.class.isAssignableFrom(target)) {
                data = (int) (NumberUtil.toInteger(data) & 0xFFFFFFFFL);
            } else if (Long.class.isAssignableFrom(target)) {
                data = (NumberUtil.toInteger(data) & 0xFFFFFFFFL);
            }
        } else if (data instanceof Long) {
            if (Byte.class.isAssignableFrom(target)) {
                data = (byte) (NumberUtil.toLong(data) & 0xFFFFFFL);
            } else if (Short.class.isAssignableFrom(target)) {
                data = (short) (NumberUtil.toLong(data) & 0xFFFFFFL);
            } else if (Integer.class.isAssignableFrom(target)) {
                data = (int) (NumberUtil.toLong(data) & 0xFFFFFFL);
            } else if (Long.class.isAssignableFrom(target)) {
                data = NumberUtil.toLong(data);
            }
        }
        return data;
    }

    /**
     * Builds the frame from t's annotated fields and then its annotated getters; an unannotated
     * class or a null t yields null.
     */
    @Override
    public byte[] encode(T t) {
        byte[] data = null;
        if (t == null) return data;
        this.t = t;
        bytes_len = 0;

        Class<?> clazz = t.getClass();
        /*Class上定义serialize*/
        if (clazz.isAnnotationPresent(Serialize.class)) {
            Serialize ser_class = clazz.getAnnotation(Serialize.class);
            // Byte order is read before any member is written, because toBytes and fillBytes
            // branch on it.
            isBigEndian = ser_class.isBigEndian();
            /* 缓冲区大小：lenSize为0取最大，否则为长度字段可表示的最大值 */
            if (ser_class.lenSize() == 0) {
                bytes = new byte[Short.MAX_VALUE];
            } else {
                // Buffer size follows the length field's range: lenSize 1 gives 256 bytes and
                // lenSize 2 gives 65536. A fresh zero-filled buffer is made on each call, which
                // keeps gaps and short members zero.
                bytes = new byte[(int) Math.pow(256, ser_class.lenSize())];
            }
            Field[] fields;
            if(containSuper) fields = clazz.getFields();
            else fields =clazz.getDeclaredFields();
            // Order within the reflection array is not fixed by the JDK, so overlapping fields
            // have no defined winner.
            for (Field field : fields) {
                if (field.isAnnotationPresent(Serialize.class)) {
                    fillBytes(field);
                }
            }

            clazz.getMethods();
            Method[] methods;
            if(containSuper) methods = clazz.getMethods();
            else methods = clazz.getDeclaredMethods();
            // Getters are written after every field, so a getter slot overlapping a field slot
            // overwrites it.
            for (Method method : methods) {
                if (isGetter(method) && method.isAnnotationPresent(Serialize.class)) {
                    fillBytes(method);
                }
            }

            // With no length field, the result is the buffer up to the furthest byte any member
            // reached.
            if (ser_class.lenSize() <= 0) {
                data = new byte[bytes_len];
                System.arraycopy(bytes, 0, data, 0, bytes_len);
            } else {
                int offset;
                // A negative lenOffset appends the length field after the payload, and the written
                // length includes it. Example: 10 payload bytes with lenSize 2 write 12 at bytes
                // 10–11.
                if (ser_class.lenOffset() < 0) {
                    offset = bytes_len;
                    bytes_len += ser_class.lenSize();
                } else {
                    // A fixed lenOffset overwrites whatever members put in that slot and does not
                    // extend bytes_len.
                    offset = ser_class.lenOffset();
                }
                byte[] bs = new byte[bytes_len];
                if (isBigEndian) {
                    // Takes the last lenSize bytes of the converted length.
                    byte[] b = ByteArrayUtil.toBytes(bytes_len);
                    System.arraycopy(b, b.length - ser_class.lenSize(), bytes, offset, ser_class.lenSize());// 写入长度字段

                } else {
                    // Takes the first lenSize bytes of the converted length.
                    byte[] b = ByteArrayUtil.toLittleBytes(bytes_len);
                    System.arraycopy(b, 0, bytes, offset, ser_class.lenSize());// 写入长度字段
                }
                data = new byte[bytes_len];
                System.arraycopy(bytes, 0, data, 0, bytes_len);
            }
        }
        return data;
    }

    /**
     * Reads the raw field value, boxing primitives, for toBytes to convert.
     */
    private Object getFieldValue(Field field)
            throws IllegalAccessException,
            IllegalArgumentException {
        Object value = null;
        Class<?> clazz = field.getType();
        // A void-typed field yields null, which fillBytes then treats as an absent value.
        if (Void.class.isAssignableFrom(clazz)||void.class.isAssignableFrom(clazz)) {
        } else {
            try {
                if (Byte.class.isAssignableFrom(clazz)
                        || byte.class.isAssignableFrom(clazz)) {
                    value = field.getByte(t);
                } else if (Short.class.isAssignableFrom(clazz)
                        || short.class.isAssignableFrom(clazz)) {
                    value = field.getShort(t);
                } else if (Integer.class.isAssignableFrom(clazz)
                        || int.class.isAssignableFrom(clazz)) {
                    value = field.getInt(t);
                } else if (Long.class.isAssignableFrom(clazz)
                        || long.class.isAssignableFrom(clazz)) {
                    value = field.getLong(t);
                } else if (Float.class.isAssignableFrom(clazz)
                        || float.class.isAssignableFrom(clazz)) {
                    value = field.getFloat(t);
                } else if (Double.class.isAssignableFrom(clazz)
                        || double.class.isAssignableFrom(clazz)) {
                    value = field.getDouble(t);
                } else {
                    value = field.get(t);
                }
            } catch (IllegalArgumentException e) {
                // If the fallback read also fails, the original IllegalArgumentException is
                // rethrown so the caller sees the first failure.
                try {
                    value = field.get(t);  // field为包装类型时getXxx会失败，改为直接取值
                } catch (Throwable ee) {
                    throw e;
                }
            } catch (IllegalAccessException e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Reverses decode's scaling as (value-increment)/coefficient and returns bytes in the current
     * order, or null for unsupported types. Example: Integer 105 with increment 5 and coefficient
     * 10 encodes 10.
     */
    private byte[] toBytes(Object value, Serialize si) throws UnsupportedEncodingException {
        byte[] data = null;
        if (value instanceof Byte) {
            data = new byte[1];
            // The casts and the division are integer ones, so any remainder is dropped.
            byte result = (byte) ((NumberUtil.toByte(value) - (byte) si.increment())
                    / (byte) si.coefficient());
            data[0] = result;
        } else if (value instanceof Byte[]) {
            // Unboxes each element into a new primitive array.
            Byte[] boxed = (Byte[]) value;
            data = new byte[boxed.length];
            for (int i = 0; i < boxed.length; i++) data[i] = boxed[i];
        } else if (value instanceof byte[]) {
            data = (byte[]) value;
        } else if (value instanceof Short) {
            short result = (short) ((NumberUtil.toShort(value) - (short) si.increment())
                    / (short) si.coefficient());
            if (isBigEndian) {
                // Converts the value as a full long; fillBytes then keeps only the member's size
                // in bytes.
                data = ByteArrayUtil.toBytes((long) result);
            } else {
                data = ByteArrayUtil.toLittleBytes((long) result);
            }
        } else if (value instanceof Integer) {
            int result = (NumberUtil.toInteger(value) - (int) si.increment())
                    / (int) si.coefficient();
            if (isBigEndian) {
                data = ByteArrayUtil.toBytes((long) result);
            } else {
                data = ByteArrayUtil.toLittleBytes((long) result);
            }
        } else if (value instanceof Long) {
            long result = (NumberUtil.toLong(value) - (long) si.increment())
                    / (long) si.coefficient();
            if (isBigEndian) {
                data = ByteArrayUtil.toBytes(result);
            } else {
                data = ByteArrayUtil.toLittleBytes(result);
            }
        } else if (value instanceof Float) {
            // The result is truncated to a whole long before conversion, so 12.7 with coefficient
            // 0.5 encodes 25.
            double result = (NumberUtil.toFloat(value) - si.increment())
                    / si.coefficient();
            if (isBigEndian) {
                data = ByteArrayUtil.toBytes((long) result);
            } else {
                data = ByteArrayUtil.toLittleBytes((long) result);
            }
        } else if (value instanceof Double) {
            double result = (NumberUtil.toDouble(value) - si.increment())
                    / si.coefficient();
            if (isBigEndian) {
                data = ByteArrayUtil.toBytes((long) result);
            } else {
                data = ByteArrayUtil.toLittleBytes((long) result);
            }
        } else if (value instanceof String) {
            // Strings are encoded with the charset the member declares.
            data = ((String) value).getBytes(si.charset());
        } else if (value instanceof Date) {//秒
            Date date = (Date) value;
            // Encoded as Unix seconds, which decode turns back into milliseconds when the slice is
            // four bytes or fewer.
            int ts = DateUtil.toUnixTimestamp(date);
            if (isBigEndian) {
                data = ByteArrayUtil.toBytes((long) ts);
            } else {
                data = ByteArrayUtil.toLittleBytes((long) ts);
            }
        }
        return data;
    }


    /**
     * Writes one getter's value into the shared buffer at its offset and raises bytes_len to cover
     * the slot.
     */
    private void fillBytes(Method method) {
        try {
            Serialize si = method.getAnnotation(Serialize.class);
            Object value = method.invoke(t);
            byte[] data = null;

            // A null value with a fixed size writes a zero-filled slot, while a null value with an
            // unspecified size skips the member and does not move bytes_len.
            if (value == null && si.size() > 0) {
                data = new byte[si.size()];
            } else if (value == null) {
                return;
            } else {
                data = toBytes(value, si);
            }

            // Only types toBytes does not handle reach here, and they are logged and skipped.
            if (data == null) {
                if (log != null) log.d(method.getName() + " is empty.");
            } else {
                int len = 0;
                if (si.size() == -1) {//-1时取数据实际长度
                    len = data.length;
                } else {
                    len = si.size();
                }
                // A shorter value fills only part of the slot, and the rest stays zero.
                if (data.length < len) len = data.length;
                // Big-endian keeps the value's last len bytes and right-aligns them in the slot.
                // Example: a 3-byte string in an 8-byte slot starts at offset+5, and decode's trim
                // removes the leading zeros.
                if (isBigEndian) {
                    System.arraycopy(data, data.length - len, bytes, si.offset() + (si.size() == -1 ? 0 : si.size() - len), len);// 高字节在前，取数据末尾len字节
                } else {
                    System.arraycopy(data, 0, bytes, si.offset(), len);// 低字节在前，取数据开头len字节
                }
                // The slot counts at full declared size even when the value is shorter. Example:
                // offset 4 with size 2 makes bytes_len at least 6.
                if (bytes_len < si.offset() + Math.max(len, si.size())) {
                    bytes_len = si.offset() + Math.max(len, si.size());
                }
            }
        } catch (UnsupportedEncodingException e) {
            if (log != null) log.e(e);
        } catch (IllegalAccessException e) {
            if (log != null) log.e(e);
        } catch (IllegalArgumentException e) {
            if (log != null) log.e(e);
        } catch (InvocationTargetException e) {
            if (log != null) log.e(e);
        }
    }

    /**
     * Field counterpart of fillBytes(Method), with the same null, alignment and length rules.
     */
    private void fillBytes(Field field) {
        Serialize si = field.getAnnotation(Serialize.class);
        try {
            Object value = getFieldValue(field);
            byte[] data = null;

            if (value == null && si.size() > 0) {
                data = new byte[si.size()];
            } else if (value == null) {
                return;
            } else {
                data = toBytes(value, si);
            }

            if (data == null) {
                if (log != null) log.d(field.getName() + " is empty.");
            } else {
                int size = si.size();
                int len = size;
                if (size == -1) {//-1时取数据实际长度
                    len = data.length;
                }

                if (data.length < len) {
                    len = data.length;
                }
                int offset = si.offset();
                if (isBigEndian) {
                    int start;
                    if (si.size() == -1) {
                        start = si.offset();
                    } else {
                        // The value is right-aligned in its slot. Example: size 4 with 2 bytes of
                        // data starts at offset+2.
                        start = si.offset() + (size - len);
                    }
                    System.arraycopy(data, data.length - len, bytes, start, len);// 高字节在前，右对齐
                } else {
                    offset = si.offset();
                    System.arraycopy(data, 0, bytes, offset, len);// 低字节在前，左对齐
                }
                // The full declared size counts toward bytes_len, matching the getter path.
                if (si.size() != -1) {
                    len = si.size();
                }
                if (bytes_len < offset + len) {
                    bytes_len = offset + len;
                }

            }
        } catch (IllegalArgumentException e) {
            if (log != null) log.e(e);
        } catch (IllegalAccessException e) {
            if (log != null) log.e(e);
        } catch (UnsupportedEncodingException e) {
            if (log != null) log.e(e);
        }
    }

    private static boolean isGetter(Method method) {
        return (method.getName().startsWith("get") && method.getParameterTypes().length == 0 && !void.class.equals(method.getReturnType()));
    }

    /**
     * Matches on name prefix and a single parameter only; the return type is not checked.
     */
    private static boolean isSetter(Method method) {
        return (method.getName().startsWith("set") && method.getParameterTypes().length == 1);
    }
}
