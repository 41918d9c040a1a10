/*
 * Copies values between a byte buffer and the members of an object that carry the Serialize
 * annotation, using reflection. decode reads byte order, unit ("byte" or "bit") and sign from the
 * class annotation. It then visits annotated fields and then annotated one-argument set-methods,
 * parses the slice at each member's offset and size, scales it by coefficient and increment,
 * clamps it to min and max, and stores it in the target. encode reads annotated fields and then
 * get-methods, turns each value into bytes, places them at their offsets in a scratch buffer sized
 * from lenSize, and can stamp the total length into the result. The target, buffer, bit string,
 * byte order and end position live in instance fields, so an instance serves one call at a time. A
 * failing member is logged (in decode, printed when no logger is set) and the loop moves on.
 */
package com.pelvonix.bluetooth.simplevnmp.parser;

import com.pelvonix.bluetooth.simplevnmp.log.Logger;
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
 * Parser over byte arrays for targets of type T; all per-call state is held in the fields below,
 * and each decode or encode replaces it.
 */
public class StreamParser<T> implements Parser<T ,byte[]> {
	
	/**
	 * Optional; when null, decode prints stack traces and the other catch blocks stay silent.
	 */
	private Logger log;
	/**
	 * Target of the current decode or encode; every field write, setter call, field read and
	 * getter call acts on it.
	 */
	private T t;
	/**
	 * Starts true and is overwritten by each decode or encode whose class carries Serialize;
	 * otherwise it keeps the previous call's value.
	 */
	private boolean isBigEndian=true;
	/**
	 * In decode, the caller's input array; in encode, a freshly allocated scratch array that
	 * fillBytes writes into before the used prefix is copied out.
	 */
	private byte[] bytes;
	/**
	 * Used by encode: the highest end position written so far, as offset plus size of each
	 * member. Each encode starts it again from 0.
	 */
	private int bytes_len=0;
	
	/**
	 * The bit-string form of the buffer. It is built on the first bit-unit lookup of each decode.
	 */
	private String binary=null;
	
	/**
	 * True reads members through getFields/getMethods (public ones, inherited included); false
	 * reads getDeclaredFields/getDeclaredMethods (this class only, any access).
	 */
	private boolean containSuper=true;
	
	/**
	 * Returns this so configuration calls can be chained.
	 */
	public StreamParser<T> setLog(Logger log){
		this.log=log;
		return this;
	}
	
	/**
	 * Returns this for chaining; takes effect on the next decode or encode.
	 */
	public StreamParser<T> containSuper(boolean value){
		this.containSuper=value;
		return this;
	}
	
	/**
	 * Fills t from bytes, fields first and set-methods second, so a setter annotated for the same
	 * slice runs after the field and wins. The class must carry Serialize: without it ser_class
	 * stays null, and each member's attempt throws inside its try and is only reported.
	 */
	public void decode(T t, byte[] bytes){
		this.t=t;
		this.bytes=bytes;
		// Cleared so a bit string built from an earlier buffer is never reused for this one.
		binary=null;
		Class<?> clazz=t.getClass();
		Serialize ser_class=null;
		if(clazz.isAnnotationPresent(Serialize.class)){
			ser_class=clazz.getAnnotation(Serialize.class);
			// One byte order applies to every member of the class.
			isBigEndian=ser_class.isBigEndian();
		}
		
		Field[] fields;
		if(containSuper){
			fields=clazz.getFields();
		}else{
			fields=clazz.getDeclaredFields();
		}
		// Catching Throwable per member keeps one bad slice or type from stopping the rest.
		for(Field field:fields){
			if(field.isAnnotationPresent(Serialize.class)){
				try{
					setFieldValue(ser_class,field);
				}
				catch(Throwable e){
					if(log!=null){
						log.e(e);
					}else{
						e.printStackTrace();
					}
				}
			}
		}
		
		Method[] methods;
		if(containSuper){
			methods=clazz.getMethods();
		}else{
			methods=clazz.getDeclaredMethods();
		}
		for(Method method:methods){
			// isSetter checks only a "set" prefix and a single parameter, so the annotation is
			// what selects the method.
			if(isSetter(method)&&method.isAnnotationPresent(Serialize.class)){
				try{
					setMethodValue(ser_class,method);
				}
				catch(Throwable e){
					if(log!=null){
						log.e(e);
					}else{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Parses the setter's slice by the class unit and passes it to the setter; a unit other than
	 * "byte" or "bit" leaves parsed null and the setter is not called. The class sign goes in as
	 * p_sign, where -1 defers to the member's own sign.
	 */
	private void setMethodValue(Serialize ser_class,Method method){
		Serialize ser_method=method.getAnnotation(Serialize.class);
		Object parsed=null;
		Class<?>[] types=method.getParameterTypes();
		// The parameter type picks the parse branch, the same way a field's declared type does.
		if(types.length==1){
			if("byte".equals(ser_class.unit().toLowerCase(Locale.CHINA))){
				parsed=parseValue(bytes,ser_class.sign(),ser_method,types[0]);
			}
			else if("bit".equals(ser_class.unit().toLowerCase(Locale.CHINA))){
				// Built once per decode and shared by every field and setter, since all of them
				// slice the same digits.
				if(binary==null){
					binary=ByteArrayUtil.toBinary(bytes);
				}
				parsed=parseValue(binary,ser_class.sign(),ser_method,types[0]);
			}
			try {
				if(log!=null){
					log.t("set "+method.getName()+"="+parsed);
				}
				// A null result, such as a byte slice past the end of the buffer, leaves the
				// target as it was.
				if(parsed!=null){
					method.invoke(t,parsed);
				}
			} catch (IllegalAccessException e) {
				if(log!=null){
					log.e(e);
				}
			} catch (IllegalArgumentException e) {
				if(log!=null){
					log.e(e);
				}
			} catch (InvocationTargetException e) {
				if(log!=null){
					log.e(e);
				}
			}
		}
	}
	
	/**
	 * Field counterpart of setMethodValue. A null result reaches setFieldValue(Field, Object),
	 * which writes nothing, so the field keeps its prior value.
	 */
	private void setFieldValue(Serialize ser_class, Field field) {
		Serialize ser_field=field.getAnnotation(Serialize.class);
		Object parsed=null;
		if("byte".equals(ser_class.unit().toLowerCase(Locale.CHINA))){
			parsed=parseValue(bytes,ser_class.sign(),ser_field,field.getType());
		}
		else if("bit".equals(ser_class.unit().toLowerCase(Locale.CHINA))){
			if(binary==null){
				binary=ByteArrayUtil.toBinary(bytes);
			}
			parsed=parseValue(binary,ser_class.sign(),ser_field,field.getType());
		}
			
		try {
			if(log!=null){
				log.t("set "+field.getName()+"="+parsed);
			}
			setFieldValue(field, parsed);
		} catch (IllegalArgumentException e) {
			if(log!=null){
				log.e(e);
			}
		} catch (IllegalAccessException e) {
			if(log!=null){
				log.e(e);
			}
		}
		
	}
	
	// Converts a string of '0'/'1' digits into bytes, filling from the last byte backwards.
	private byte[] binaryToByteArray(String binary){
		// Byte count rounds up: 12 digits give len 2.
		int len=binary.length()/8;
		if(binary.length()%8>0){
			len=len+1;
		}
		byte[] b=new byte[len];
		for(int i=len-1;i>=0;i--){
			
			// Once 8 or fewer digits remain they become b[0] and the loop ends. Trace
			// "101000001111": b[1] is "00001111" = 15, and the leading "1010" gives b[0] = 10. An
			// empty string gives an empty array.
			if(binary.length()<=8){
				b[i]=(byte) Integer.valueOf(binary,2).intValue();
				
				break;
			}
			
			// Takes the last 8 digits; radix 2 gives 0..255, and the cast wraps values above 127,
			// e.g. 255 becomes -1.
			b[i]=(byte) Integer.valueOf(binary.substring(binary.length()-8,binary.length()-8+8),2).intValue();
			binary=binary.substring(0,binary.length()-8);
		}
		return b;
	}

	/**
	 * Uses the typed setters for boxed primitives so a primitive field takes the value directly.
	 * Field.setInt on a field declared as Integer throws IllegalArgumentException, so the catch
	 * retries with field.set, which takes the boxed value. A null value writes nothing.
	 */
	private void setFieldValue(Field field, Object value)
			throws IllegalArgumentException, IllegalAccessException {
		try{
			if(value instanceof Boolean){
				field.setBoolean(t,(Boolean)value);
			}else if(value instanceof Byte){
				field.setByte(t,(Byte)value);
			}else if(value instanceof Character){
				field.setChar(t,(Character)value);
			}else if(value instanceof Double){
				field.setDouble(t,(Double)value);
			}else if(value instanceof Float){
				field.setFloat(t,(Float)value);
			}else if(value instanceof Integer){
				field.setInt(t,(Integer)value);
			}else if(value instanceof Long){
				field.setLong(t,(Long)value);
			}else if(value instanceof Short){
				field.setShort(t,(Short)value);
			}else if(value!=null){
				field.set(t,value);
			}
		}catch(Exception e){
			// If this also fails, the exception reaches setFieldValue(Serialize, Field), which
			// logs it.
			field.set(t, value);
		}
	}
	
	/**
	 * Bit-unit dispatch; the offset and size in the annotation count bits, not bytes.
	 */
	private Object parseValue(String binary,int sign, Serialize ser_info,Class<?> clazz) {
		if(isBigEndian){
			return parseValue_BigEndian(binary,sign,ser_info, clazz);
		}
		else
		{
			return parseValue_Little(binary,sign,ser_info, clazz);
		}
	}
	
	/**
	 * Cuts the member's digits out of the bit string and converts them by the target class.
	 * Numeric kinds are scaled as raw*coefficient+increment and then clamped to [min, max].
	 */
	private Object parseValue_BigEndian(String binary,int p_sign, Serialize ser_info,Class<?> clazz){
		Object parsed=null;
		int offset=ser_info.offset();
		// Class sign -1 means "use the member's sign"; 0 means unsigned and any other value
		// signed. E.g. class -1 with member 1 gives signed.
		boolean sign=(p_sign==-1 ? ser_info.sign() : p_sign)==0 ? false : true;
		int len=ser_info.size();
		double min=ser_info.min();
		double max=ser_info.max();
		double coefficient=ser_info.coefficient();
		double increment=ser_info.increment();
		
		// Size -1 runs to the end of the string. On "1010110000001111", offset 4 with size 4 gives
		// "1100".
		String segment=binary.substring(offset, len==-1 ? binary.length() : offset+len);
		if(len==-1){
			len=binary.length()-offset;
		}
		
		// Only a one-digit segment "1" or "0" yields a Boolean; any other segment matches no later
		// branch and returns null.
		if(Boolean.class.isAssignableFrom(clazz) || boolean.class.isAssignableFrom(clazz)){
			if("1".equals(segment)){
				return true;
			}
			if("0".equals(segment)){
				return false;
			}
		}
		
		// "11111111" parses to 255 and casts to -1. Signed keeps -1, unsigned masks back to 255,
		// then it is scaled, clamped and cast to byte: coefficient 0.5 gives 127.5, stored as 127.
		if(Byte.class.isAssignableFrom(clazz) || byte.class.isAssignableFrom(clazz)){
			Byte value=(byte) Integer.parseInt(segment,2);
			double result= (sign ? value : value&0xFF);
			
			result=(result*coefficient+increment);
			if(result>max){result=max;}
			if(result<min){result=min;}
			parsed=(byte) result;
		}else if(Byte[].class.isAssignableFrom(clazz) || byte[].class.isAssignableFrom(clazz)){
			return binaryToByteArray(segment);
		}else if(Short.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			short value=ByteArrayUtil.toShort(b);
			short result= (short) (sign ? value : NumberUtil.toShort(signChange(value,Short.class)));
			result=(short) ((short)coefficient*result+(short)increment);
			if(result>max){result= (short) max;}
			if(result<min){result=(short) min;}
			parsed=result;
		}else if(Integer.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			int value=ByteArrayUtil.toInt(b);
			int result= (int) (sign ? value : NumberUtil.toInteger(signChange(value,Integer.class)));
			
			result=(int)coefficient*result+(int)increment;
			if(result>max){result=(int) max;}
			if(result<min){result=(int) min;}
			parsed=result;
		}else if(Long.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz)){
			
			byte[] b=binaryToByteArray(segment);
			long value=ByteArrayUtil.toLong(b) ;
			long result= (long) (sign ? value : NumberUtil.toLong(signChange(value,Long.class)));
			
			result=(long)coefficient*result+(long)increment;
			if(result>max){result=(long) max;}
			if(result<min){result=(long) min;}
			parsed=result;
		}else if(Float.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			float result=0;
			// An empty segment reads as 0, so the stored value is the increment clamped to [min,
			// max]. More than 8 bytes matches no branch and also stays 0.
			if(b.length==0){
				result=0;
			}
			else if(b.length<=1){
				Byte value=b[0];
				result=(sign ? value : value&0xFF);
			}
			else if(b.length<=2){
				Short value=ByteArrayUtil.toShort(b);
				result=(sign ? value : value&0xFFFF);
			}
			else if(b.length<=4){
				Integer value=ByteArrayUtil.toInt(b);
				result=(sign ? value : value&0xFFFFFFFFL);
			}
			else if(b.length<=8){
				Long value=ByteArrayUtil.toLong(b);
				result=(sign ? value : 0xFFFFFFFFFFFFFFFFL&value);
			}
			
			// Float arithmetic keeps fractions: raw 250, coefficient 0.1, increment -10 gives
			// 15.0.
			result=(float)coefficient*result+(float)increment;
			if(result>max){result=(float)max;}
			if(result<min){result=(float)min;}
			parsed=result;
		}else if(Double.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			double result=0;
			if(b.length==0){
				result=0;
			}
			else if(b.length<=1){
				Byte value=b[0];
				result=(sign ? value : value&0xFF);
			}
			else if(b.length<=2){
				Short value=ByteArrayUtil.toShort(b);
				result=(sign ? value : value&0xFFFF);
			}
			else if(b.length<=4){
				Integer value=ByteArrayUtil.toInt(b);
				result=(sign ? value : value&0xFFFFFFFFL);
			}
			else if(b.length<=8){
				Long value=ByteArrayUtil.toLong(b);
				result=(sign ? value : 0xFFFFFFFFFFFFFFFFL&value);
			}
			
			result=coefficient*result+increment;
			if(result>max){result=max;}
			if(result<min){result=min;}
			
			parsed=result;
		}else if(Date.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			long l;
			if(b==null){
				parsed=null;
			}
			else{
				if(b.length<=4){
					l=ByteArrayUtil.toLong(b)*1000;
				}
				else{
					l=ByteArrayUtil.toLong(b);
				}
				parsed=new Date(l);
			}
			
		}else if(String.class.isAssignableFrom(clazz)){
			byte[] data=binaryToByteArray(segment);
			// Decodes with the charset named by the annotation. trim() drops leading and trailing
			// characters up to U+0020, which includes NUL padding.
			String value=new String(data,Charset.forName(ser_info.charset())).trim();
			parsed=value;
		}
		return parsed;
	}
	
	/**
	 * Little-endian counterpart of the bit-string parser. Slicing and the Boolean, Byte,
	 * byte-array and String branches match the big-endian one, and the integer branches read
	 * through the littleTo* helpers.
	 */
	private Object parseValue_Little(String binary,int p_sign, Serialize ser_info,
			Class<?> clazz) {
		Object parsed=null;
		int offset=ser_info.offset();
		boolean sign=(p_sign==-1 ? ser_info.sign() : p_sign)==0 ? false : true;
		int len=ser_info.size();
		double min=ser_info.min();
		double max=ser_info.max();
		double coefficient=ser_info.coefficient();
		double increment=ser_info.increment();
		String segment=binary.substring(offset, len==-1 ? binary.length() : offset+len);
		if(len==-1){
			len=binary.length()-offset;
		}
		
		if(Boolean.class.isAssignableFrom(clazz) || boolean.class.isAssignableFrom(clazz)){
			if("1".equals(segment)){
				return true;
			}
			if("0".equals(segment)){
				return false;
			}
		}
		
		if(Byte.class.isAssignableFrom(clazz) || byte.class.isAssignableFrom(clazz)){
			Byte value=(byte) Integer.parseInt(segment,2);
			double result= (sign ? value : value&0xFF);
			
			result=(result*coefficient+increment);
			if(result>max){result=max;}
			if(result<min){result=min;}
			parsed=(byte) result;
		}else if(Byte[].class.isAssignableFrom(clazz) || byte[].class.isAssignableFrom(clazz)){
			return binaryToByteArray(segment);
		}else if(Short.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			short value=ByteArrayUtil.littleToShort(b);
			short result= (short) (sign ? value : NumberUtil.toShort(signChange(value,Short.class)));
			result=(short) ((short)coefficient*result+(short)increment);
			if(result>max){result= (short) max;}
			if(result<min){result=(short) min;}
			parsed=result;
		}else if(Integer.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			int value=ByteArrayUtil.littleToInt(b);
			int result= (int) (sign ? value : NumberUtil.toInteger(signChange(value,Integer.class)));
			
			result=(int)coefficient*result+(int)increment;
			if(result>max){result=(int) max;}
			if(result<min){result=(int) min;}
			parsed=result;
		}else if(Long.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz)){
			
			byte[] b=binaryToByteArray(segment);
			long value=ByteArrayUtil.littleToLong(b) ;
			long result= (long) (sign ? value : NumberUtil.toLong(signChange(value,Long.class)));
			
			result=(long)coefficient*result+(long)increment;
			if(result>max){result=(long) max;}
			if(result<min){result=(long) min;}
			parsed=result;
		}else if(Float.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz)){
			// value carries the boxed type of the read width so that signChange picks the matching
			// mask. A single byte 0xF0 is Byte -16, and unsigned gives 240L.
			byte[] b=binaryToByteArray(segment);
			float result=0;
			Number value=null;
			if(b.length==0){
				result=0;
				value=(int)result;
			}
			else if(b.length<=1){
				value=b[0];
				result=value.byteValue();
				value=(byte)result;
			}
			else if(b.length<=2){
				value=ByteArrayUtil.littleToShort(b);
				result=value.shortValue();
				value=(short)result;
			}
			else if(b.length<=4){
				value=ByteArrayUtil.littleToInt(b);
				result=value.intValue();
				value=(int)result;
			}
			else if(b.length<=8){
				value=ByteArrayUtil.littleToLong(b);
				result=value.longValue();
				value=(long)result;
			}
			
			// signChange with a Long target masks Byte, Short and Integer values to their width; a
			// Long value is returned unchanged.
			if(!sign){
				result=NumberUtil.toLong(signChange(value,Long.class)).longValue();
			}
			
			result=(float)coefficient*result+(float)increment;
			if(result>max){result=(float)max;}
			if(result<min){result=(float)min;}
			
			parsed=result;
		}else if(Double.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			double result=0;
			Number value=null;
			if(b.length==0){
				result=0;
				value=(int)result;
			}
			else if(b.length<=1){
				value=b[0];
				result=value.byteValue();
				value=(byte)result;
			}
			else if(b.length<=2){
				value=ByteArrayUtil.littleToShort(b);
				result=value.shortValue();
				value=(short)result;
			}
			else if(b.length<=4){
				value=ByteArrayUtil.littleToInt(b);
				result=value.intValue();
				value=(int)result;
			}
			else if(b.length<=8){
				value=ByteArrayUtil.littleToLong(b);
				result=value.longValue();
				value=(long)result;
			}
			
			if(!sign){
				result=NumberUtil.toLong(signChange(value,Long.class)).longValue();
			}
			
			result=coefficient*result+increment;
			if(result>max){result=max;}
			if(result<min){result=min;}
			
			parsed=result;
		}else if(Date.class.isAssignableFrom(clazz)){
			byte[] b=binaryToByteArray(segment);
			long l;
			if(b==null){
				parsed=null;
			}
			else{
				if(b.length<=4){
					l=ByteArrayUtil.littleToLong(b)*1000;
				}
				else{
					l=ByteArrayUtil.littleToLong(b);
				}
				parsed=new Date(l);
			}
			
		}else if(String.class.isAssignableFrom(clazz)){
			byte[] data=binaryToByteArray(segment);
			String value=new String(data,Charset.forName(ser_info.charset())).trim();
			parsed=value;
		}
		return parsed;
	}

	/**
	 * Byte-unit dispatch; the offset and size in the annotation count bytes.
	 */
	private Object parseValue(byte[] bytes2,int sign, Serialize ser_info,Class<?> clazz) {
		if(isBigEndian){
			return parseValue_BigEndian(bytes2,sign,ser_info, clazz);
		}
		else
		{
			return parseValue_Little(bytes2,sign,ser_info, clazz);
		}
	}
	
	/**
	 * Reads the member's bytes in place, without copying the whole buffer, and converts them by
	 * the target class with the same scale-and-clamp step as the bit-string parser.
	 */
	private Object parseValue_BigEndian(byte[] bytes2,int p_sign, Serialize ser_info,Class<?> clazz){
		Object parsed=null;
		int offset=ser_info.offset();
		boolean sign=(p_sign==-1 ? ser_info.sign() : p_sign)==0 ? false : true;
		int len=ser_info.size();
		double min=ser_info.min();
		double max=ser_info.max();
		double coefficient=ser_info.coefficient();
		double increment=ser_info.increment();
		// With size -1 the slice runs to the end, so only an offset past the end is rejected: 10
		// bytes with offset 12 gives null.
		if(bytes2.length<offset){
			if(len==-1){
				return null;
			}
		}
		// Fixed size: 10 bytes, offset 8, size 4 gives 10 < 12, so null, and the member keeps its
		// value.
		if(bytes2.length<offset+len){
			return null;
		}
		if(len==-1){
			len=bytes2.length-offset;
		}
		
		
		
		// Reads only the byte at offset, whatever the size.
		if(Byte.class.isAssignableFrom(clazz) || byte.class.isAssignableFrom(clazz)){
			byte b=bytes2[offset];
			double result= (sign ? b : b&0xFF);
			
			result=(result*coefficient+increment);
			if(result>max){result=max;}
			if(result<min){result=min;}
			parsed=(byte) result;
		}else if(Byte[].class.isAssignableFrom(clazz) || byte[].class.isAssignableFrom(clazz)){
			byte[] b=new byte[len];
			System.arraycopy(bytes2,offset,b,0,len);
			return b ;
		}else if(Short.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz)){
			// The width comes from len; unsigned masks with 0xFFFF through signChange, and the
			// short casts of coefficient and increment drop their fractions.
			short b=ByteArrayUtil.toShort(bytes2,offset,len);
			b= (sign ? b : NumberUtil.toShort(signChange(b,Short.class)));
			b=(short) ((short)coefficient*b+(short)increment);
			if(b>max){b= (short) max;}
			if(b<min){b=(short) min;}
			parsed=b;
		}else if(Integer.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz)){
			int b=ByteArrayUtil.toInt(bytes2,offset,len);
			b= ( sign ? b : NumberUtil.toInteger(signChange(b,Integer.class)));
			b=(int)coefficient*b+(int)increment;
			if(b>max){b=(int) max;}
			if(b<min){b=(int) min;}
			parsed=b;
		}else if(Long.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz)){
			long b=ByteArrayUtil.toLong(bytes2,offset,len);
			b= (sign ? b : NumberUtil.toLong(signChange(b,Long.class)));
			b=(long)coefficient*b+(long)increment;
			if(b>max){b=(long) max;}
			if(b<min){b=(long) min;}
			parsed=b;
		}else if(Float.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz)){
			
			float result=0;
			Number value=null;
			// Zero length yields the increment clamped to [min, max].
			if(len==0){
				value=Integer.valueOf(0);
			}
			else if(len<=1){
				value=bytes2[offset];
				result=(sign ? NumberUtil.toByte(value).byteValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=2){
				value=ByteArrayUtil.toShort(bytes2,offset,len);
				result=(sign ? NumberUtil.toShort(value).shortValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=4){
				value=ByteArrayUtil.toInt(bytes2,offset,len);
				result=(sign ? NumberUtil.toInteger(value).intValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=8){
				value=ByteArrayUtil.toLong(bytes2,offset,len);
				result=(sign ? NumberUtil.toLong(value).longValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			
			// Float scaling keeps fractions, unlike the integer branches.
			result=(float)coefficient*result+(float)increment;
			if(result>max){result=(float)max;}
			if(result<min){result=(float)min;}
			parsed=result;
		}else if(Double.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz)){
			
			double result=0;
			Number value=null;
			if(len==0){
				value=Integer.valueOf(0);
			}
			else if(len<=1){
				value=bytes2[offset];
				result=(sign ? NumberUtil.toByte(value).byteValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=2){
				value=ByteArrayUtil.toShort(bytes2,offset,len);
				result=(sign ? NumberUtil.toShort(value).shortValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=4){
				value=ByteArrayUtil.toInt(bytes2,offset,len);
				result=(sign ? NumberUtil.toInteger(value).intValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			else if(len<=8){
				value=ByteArrayUtil.toLong(bytes2,offset,len);
				result=(sign ? NumberUtil.toLong(value).longValue() : NumberUtil.toLong(signChange(value,Long.class)).longValue());
			}
			
			result=(double)(coefficient*result+increment);
			if(result>max){result=(float)max;}
			if(result<min){result=(float)min;}
			parsed=result;
		}else if(Date.class.isAssignableFrom(clazz)){
			long b;
			if(len<=4){
				b=ByteArrayUtil.toLong(bytes2,offset,len)*1000;
			}
			else{
				b=ByteArrayUtil.toLong(bytes2,offset,len);
			}
			
			parsed=new Date(b);
		}else if(String.class.isAssignableFrom(clazz)){
			String value=new String(bytes2, offset, len,Charset.forName(ser_info.charset())).trim();
			parsed=value;
		}
		return parsed;
	}
	
	
	/**
	 * Little-endian counterpart of the byte-buffer parser. It makes only the offset+size bound
	 * check, and reads multi-byte values through the littleTo* helpers.
	 */
	private Object parseValue_Little(byte[] bytes2,int p_sign, Serialize ser_info,Class<?> clazz) {
		Object parsed=null;
		int offset=ser_info.offset();
		boolean sign=(p_sign==-1 ? ser_info.sign() : p_sign)==0 ? false : true;
		int len=ser_info.size();
		double min=ser_info.min();
		double max=ser_info.max();
		double coefficient=ser_info.coefficient();
		double increment=ser_info.increment();
		if(bytes2.length<offset+len){
			return null;
		}
		if(len==-1){
			len=bytes2.length-offset;
		}
		// Reads only the byte at offset; unsigned masks it to 0..255 before scaling.
		if(Byte.class.isAssignableFrom(clazz) || byte.class.isAssignableFrom(clazz)){
			byte b=bytes2[offset];
			double result= (sign ? b : b&0xFF);
			
			result=(result*coefficient+increment);
			if(result>max){result=max;}
			if(result<min){result=min;}
			parsed=(byte) result;
		}else if(Byte[].class.isAssignableFrom(clazz) || byte[].class.isAssignableFrom(clazz)){
			byte[] b=new byte[len];
			System.arraycopy(bytes2,offset,b,0,len);
			return b ;
		}else if(Short.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz)){
			// Unsigned goes through signChange with a Short target; signed keeps the read value.
			short b=0;
			short value=ByteArrayUtil.littleToShort(bytes2,offset,len);
			if(!sign){
				b= NumberUtil.toShort(signChange(value,Short.class)) ;
			}else{
				b=value;
			}
			b=(short) ((short)coefficient*b+(short)increment);
			if(b>max){b= (short) max;}
			if(b<min){b=(short) min;}
			parsed=b;
		}else if(Integer.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz)){
			// value keeps the raw read so that the unsigned path masks it rather than the scaled
			// result.
			int result=ByteArrayUtil.littleToInt(bytes2,offset,len);
			int value=result;
			if(!sign){
				result=NumberUtil.toInteger(signChange(value,Integer.class));
			}
			result=(int)coefficient*result+(int)increment;
			if(result>max){result=(int) max;}
			if(result<min){result=(int) min;}
			parsed=result;
		}else if(Long.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz)){
			long result=ByteArrayUtil.littleToLong(bytes2,offset,len);
			long value=result;
			if(!sign){
				result=NumberUtil.toLong(signChange(value,Long.class));
			}
			result=(long)coefficient*result+(long)increment;
			if(result>max){result=(long) max;}
			if(result<min){result=(long) min;}
			parsed=result;
		}else if(Float.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz)){
			
			float result=0;
			if(len==0){
				result=0;
			}
			else if(len<=1){
				byte b=bytes2[offset];
				result=(sign ? b : b&0xFF);
			}
			else if(len<=2){
				short s=ByteArrayUtil.littleToShort(bytes2,offset,len);
				result=(sign ? s : 0xFFFF&s);
			}
			else if(len<=4){
				int i=ByteArrayUtil.littleToInt(bytes2,offset,len);
				result=(sign ? i : i&0xFFFFFFFFL);
			}
			else if(len<=8){
				long l=ByteArrayUtil.littleToLong(bytes2,offset,len);
				result=(sign ? l : 0xFFFFFFFFFFFFFFFFL&l);
			}
			
			result=(float)coefficient*result+(float)increment;
			if(result>max){result=(float)max;}
			if(result<min){result=(float)min;}
			parsed=result;
		}else if(Double.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz)){
			
			double result=0;
			if(len==0){
				result=0;
			}
			else if(len<=1){
				byte b=bytes2[offset];
				result=(sign ? b : b&0xFF);
			}
			else if(len<=2){
				short s=ByteArrayUtil.littleToShort(bytes2,offset,len);
				result=(sign ? s : 0xFFFF&s);
			}
			else if(len<=4){
				int i=ByteArrayUtil.littleToInt(bytes2,offset,len);
				result=(sign ? i : i&0xFFFFFFFFL);
			}
			else if(len<=8){
				long l=ByteArrayUtil.littleToLong(bytes2,offset,len);
				result=(sign ? l : 0xFFFFFFFFFFFFFFFFL&l);
			}
			
			result=coefficient*result+increment;
			if(result>max){result=max;}
			if(result<min){result=min;}
			parsed=result;
		}else if(Date.class.isAssignableFrom(clazz)){
			long b;
			if(len<=4){
				b=ByteArrayUtil.littleToLong(bytes2,offset,len)*1000;
			}
			else{
				b=ByteArrayUtil.littleToLong(bytes2,offset,len);
			}
			
			parsed=new Date(b);
		}else if(String.class.isAssignableFrom(clazz)){
			// Decodes with the charset named by the annotation.
			String value=new String(bytes2, offset, len,Charset.forName(ser_info.charset())).trim();
			parsed=value;
		}
		
		return parsed;
	}

	// Masks a signed value to its unsigned form, boxed as the target type.
	private Object signChange(Object data, Class<?> target) {
		
		// The result type follows target. A source or target type not listed returns data
		// unchanged. Byte -16 with a Long target gives 240L, and Short -2 with an Integer target
		// gives 65534.
		if(data instanceof Byte){
			if(Byte.class.isAssignableFrom(target)){
				data = (byte) ((NumberUtil.toByte(data) & 0xFF));
			}else if(Short.class.isAssignableFrom(target)){
				data = (short) ((NumberUtil.toByte(data) & 0xFF));
			}else if(Integer.class.isAssignableFrom(target)){
				data = (int) ((NumberUtil.toByte(data) & 0xFF));
			}else if(Long.class.isAssignableFrom(target)){
				data = (long) ((NumberUtil.toByte(data) & 0xFF));
			}
			
		}else if(data instanceof Short){
			if(Byte.class.isAssignableFrom(target)){
				data = (byte) ((NumberUtil.toShort(data) & 0xFFFF));
			}else if(Short.class.isAssignableFrom(target)){
				data = (short) ((NumberUtil.toShort(data) & 0xFFFF));
			}else if(Integer.class.isAssignableFrom(target)){
				data = (int) ((NumberUtil.toShort(data) & 0xFFFF));
			}else if(Long.class.isAssignableFrom(target)){
				data = (long) ((NumberUtil.toShort(data) & 0xFFFF));
			}
		}else if(data instanceof Integer){
			if(Byte.class.isAssignableFrom(target)){
				data = (byte) ((NumberUtil.toInteger(data) & 0xFFFFFF));
			}else if(Short.class.isAssignableFrom(target)){
				data = (short) ((NumberUtil.toInteger(data) & 0xFFFFFF));
			}else if(Integer.class.isAssignableFrom(target)){
				data = (int) ((NumberUtil.toInteger(data) & 0xFFFFFFFFL));
			}else if(Long.class.isAssignableFrom(target)){
				data = (long) ((NumberUtil.toInteger(data) & 0xFFFFFFFFL));
			}
		}else if(data instanceof Long){
			if(Byte.class.isAssignableFrom(target)){
				data = (byte) ((NumberUtil.toLong(data) & 0xFFFFFF));
			}else if(Short.class.isAssignableFrom(target)){
				data = (short) ((NumberUtil.toLong(data) & 0xFFFFFF));
			}else if(Integer.class.isAssignableFrom(target)){
				data = (int) ((NumberUtil.toLong(data) & 0xFFFFFF));
			}else if(Long.class.isAssignableFrom(target)){
				// Long to Long comes back as is, since no wider type could hold the unsigned form.
				data = NumberUtil.toLong(data);
			}
		}
		
		return data;
	}

	/**
	 * Returns null for a null target or for a class without Serialize. lenSize 0 gives a
	 * 32767-byte scratch buffer; otherwise it holds 256^lenSize bytes, e.g. 65536 for lenSize 2,
	 * and every member must end inside it. Fields are written before getters, so a getter with
	 * overlapping offsets overwrites.
	 */
	public byte[] encode(T t){
		if(t==null)return null;
		
		this.t=t;
		// Reset so the output length reflects only this call's members.
		bytes_len=0;
		byte[] data = null;
		Class<?> clazz=t.getClass();
		Serialize ser_class=null;
		if(clazz.isAnnotationPresent(Serialize.class)){
			ser_class=clazz.getAnnotation(Serialize.class);
			isBigEndian=ser_class.isBigEndian();
			if(ser_class.lenSize()==0){
				bytes=new byte[(int) Short.MAX_VALUE];
			}else{
				bytes=new byte[(int) Math.pow(256,ser_class.lenSize())];
			}
			
		}
		else
		{
			return data;
		}
		
		Field[] fields;
		if(containSuper){
			fields=clazz.getFields();
		}else{
			fields=clazz.getDeclaredFields();
		}
		for(Field field:fields){
			if(field.isAnnotationPresent(Serialize.class)){
				fillBytes(field);
			}
		}
		clazz.getMethods();
		Method[] methods;
		if(containSuper){
			methods=clazz.getMethods();
		}else{
			methods=clazz.getDeclaredMethods();
		}
		for(Method method:methods){
			if(isGetter(method)&&method.isAnnotationPresent(Serialize.class)){
				fillBytes(method);
			}
		}
		
		// Without a length field, the output is the written prefix [0, bytes_len).
		if(ser_class.lenSize()<=0){
			data=new byte[bytes_len];
			System.arraycopy(bytes,0,data,0,bytes_len);
		}else{
			int offset=0;
			// A negative lenOffset appends the length after the last member and counts itself:
			// members ending at 10 with lenSize 2 give offset 10 and a stamped length of 12.
			// Otherwise the length overwrites bytes at lenOffset, and bytes_len does not grow.
			if(ser_class.lenOffset()<0){
				offset=bytes_len;
				bytes_len+=ser_class.lenSize();
			}else{
				offset=ser_class.lenOffset();
			}
			data=new byte[bytes_len];
			byte[] b=null;
			// Big-endian copies the last lenSize bytes of the toBytes result; little-endian copies
			// the first lenSize bytes of the toLittleBytes result.
			if(isBigEndian){
				b=ByteArrayUtil.toBytes(bytes_len);
				System.arraycopy(b,b.length-ser_class.lenSize(),bytes,offset,ser_class.lenSize());
			}else{
				b=ByteArrayUtil.toLittleBytes(bytes_len);
				System.arraycopy(b,0,bytes,offset,ser_class.lenSize());
			}
			data=new byte[bytes_len];
			System.arraycopy(bytes,0,data,0,bytes_len);
		}
		return data;
	}
	
	/**
	 * Reads the field through typed getters and boxes the result. For a wrapper-typed field such
	 * as Integer, getInt throws IllegalArgumentException, so field.get is tried; if that fails
	 * too, the first exception is rethrown. Void-typed fields read as null.
	 */
	private Object getFieldValue(Field field) throws IllegalAccessException,
			IllegalArgumentException {
		Object fieldValue;
		Class<?> clazz=field.getType();
		if(Void.class.isAssignableFrom(clazz) || void.class.isAssignableFrom(clazz)){
			fieldValue=null;
		}else{
			
			try {
				if(Byte.class.isAssignableFrom(clazz) || byte.class.isAssignableFrom(clazz)){
					byte value= field.getByte(t);
					fieldValue=(Byte)value;
				}else if(Short.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz)){
					short value=field.getShort(t);
					fieldValue=(Short)value;
				}else if(Integer.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz)){
					int value=field.getInt(t);
					fieldValue=(Integer)value;
				}else if(Long.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz)){
					long value=field.getLong(t);
					fieldValue=(Long)value;
				}else if(Float.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz)){
					float value=field.getFloat(t);
					fieldValue=(Float)value;
				}else if(Double.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz)){
					double value=field.getDouble(t);
					fieldValue=(Double)value;
				}else{
					fieldValue=field.get(t);
				}
			} catch (IllegalArgumentException e) {
				try {
					fieldValue = field.get(t);
				} catch (Throwable e1) {
					throw e;
				}
			} catch (IllegalAccessException e) {
				throw e;
			}
		}
		return fieldValue;
	}

	/**
	 * Inverts decode's scaling as raw = (value - increment) / coefficient. Byte gives one byte;
	 * the other numeric types and Date go through the long overloads, and the caller trims to the
	 * member's size. A type not listed returns null.
	 */
	private byte[] toBytes(Object value, Serialize si)
			throws UnsupportedEncodingException {
		byte[] data = null;
		if(value instanceof Byte){
			data=new byte[1];
			// For Byte, Short, Integer and Long, coefficient and increment are cast first, so the
			// coefficient must have a nonzero whole part or the integer division throws
			// ArithmeticException.
			byte result= (byte) ((NumberUtil.toByte(value)-(byte) si.increment())/(byte)si.coefficient());
			data[0]=result;
		}
		else if(value instanceof Byte[] || value instanceof byte[]){
			data=(byte[]) value;
		}
		else if(value instanceof Short){
			short result= (short) ((NumberUtil.toShort(value)-(short)si.increment())/(short)si.coefficient());
			if(isBigEndian){
				data=ByteArrayUtil.toBytes((long)result);
			}else{
				data=ByteArrayUtil.toLittleBytes((long)result);
			}
		}
		else if(value instanceof Integer){
			int result= (NumberUtil.toInteger(value)-(int)si.increment())/(int)si.coefficient();
			if(isBigEndian){
				data=ByteArrayUtil.toBytes((long)result);
			}else{
				data=ByteArrayUtil.toLittleBytes((long)result);
			}
		}
		else if(value instanceof Long){
			long result= (NumberUtil.toLong(value)-(long)si.increment())/(long)si.coefficient();
			if(isBigEndian){
				data=ByteArrayUtil.toBytes(result);
			}else{
				data=ByteArrayUtil.toLittleBytes(result);
			}
		}
		else if(value instanceof Float){
			// 15.0 with coefficient 0.1 and increment -10 gives 250.0, and the cast to long drops
			// any fraction.
			double result= (NumberUtil.toFloat(value)-si.increment())/si.coefficient();
			if(isBigEndian){
				data=ByteArrayUtil.toBytes((long)result);
			}else{
				data=ByteArrayUtil.toLittleBytes((long)result);
			}
		}
		else if(value instanceof Double){
			double result= (NumberUtil.toDouble(value)-si.increment())/si.coefficient();
			if(isBigEndian){
				data=ByteArrayUtil.toBytes((long)result);
			}else{
				data=ByteArrayUtil.toLittleBytes((long)result);
			}
		}
		else if(value instanceof String){
			// Strings are encoded with the charset the annotation names.
			data=((String ) value).getBytes(si.charset());
		}
		else if(value instanceof Date){
			// Stored as Unix seconds, which decode reads back through its 4-bytes-or-fewer seconds
			// path.
			int ts=DateUtil.toUnixTimestamp((Date) value);
			if(isBigEndian){
				data=ByteArrayUtil.toBytes((long)ts);
			}else{
				data=ByteArrayUtil.toLittleBytes((long)ts);
			}
		}
		return data;
	}

	/**
	 * Writes one getter's value into the scratch buffer at its offset and advances bytes_len.
	 */
	private void fillBytes(Method method) {
		try {
			Serialize si=method.getAnnotation(Serialize.class);
			Object value=method.invoke(t);
			byte[] data=null;
			// A null value with a positive size writes size zero bytes, clearing the slot; a null
			// value with size -1 writes nothing.
			if(value==null && si.size()>0){
				data=new byte[si.size()];
			}else if(value!=null){
				data=toBytes(value,si);
			}else{
				return;
			}
			// toBytes returns null for types it does not handle; such a member is only logged.
			if(data==null){
				if(log!=null){
					log.d(method.getName()+" is empty.");
				}
			}else{
				int len=0;
				if(si.size()==-1){
					len=data.length;
				}else{
					len=Math.min(si.size(),data.length);
				}
				if(isBigEndian){
					// Big-endian copies the last len bytes, the low-order end, right-aligned within
					// the declared size as fillBytes(Field) does. Little-endian copies the first len
					// bytes. Here len is capped at data.length.
					System.arraycopy(data, data.length-len, bytes, si.size()==-1 ? si.offset() : si.offset()+(si.size()-len), len);
				}else{
					System.arraycopy(data, 0, bytes, si.offset(), len);
				}
				// The end position is offset+max(len, size); with size -1 that is offset+len.
				// Offset 4, size 4 and 2 data bytes give at least 8.
				if(bytes_len<si.offset()+Math.max(len,si.size())){
				   bytes_len=si.offset()+Math.max(len,si.size());
				}
			}
		} catch (UnsupportedEncodingException e) {
			if(log!=null){
				log.e(e);
			}
		} catch (IllegalAccessException e) {
			if(log!=null){
				log.e(e);
			}
		} catch (IllegalArgumentException e) {
			if(log!=null){
				log.e(e);
			}
		} catch (InvocationTargetException e) {
			if(log!=null){
				log.e(e);
			}
		}
	}
	
	/**
	 * Field counterpart of fillBytes(Method): it reads through getFieldValue and uses the same
	 * null handling and alignment.
	 */
	private void fillBytes(Field field) {
		Serialize si=field.getAnnotation(Serialize.class);
		byte[] data=null;
		try{
			Object value=getFieldValue(field);
			if(value==null && si.size()>0){
				data=new byte[si.size()];
			}else if(value!=null){
				data=toBytes(value,si);
			}else{
				return;
			}
			// Types toBytes does not handle end here and are only logged.
			if(data==null){
				if(log!=null){
					log.d(field.getName()+" is empty.");
				}
			}else{
				int size=si.size();
				int len=0;
				if(size==-1){
					len=data.length;
				}else{
					len=size;
				}
				// A value shorter than its size is not padded at the source: a 1-byte value with
				// size 8 copies 1 byte, placed at offset+7 in big-endian.
				if(data.length<len){
					len=data.length;
				}
				int offset=si.offset();
				if(isBigEndian){
					// shorter values are right-aligned within the declared size
					int i;
					if(si.size()==-1){
						i=si.offset();
					}else{
						i=si.offset()+(size-len);
					}
					System.arraycopy(data, data.length-len, bytes, i, len);
				}else{
					offset=si.offset();
					System.arraycopy(data, 0, bytes, si.offset(), len);
				}
				// The end position uses the declared size, so a short value still reserves its
				// whole slot: size 4 with 1 data byte gives offset+4.
				if(si.size()!=-1){
					len=si.size();
				}
				
				if(bytes_len<offset+len){
				   bytes_len=offset+len;
				}
				
			}
		}
		catch(IllegalArgumentException e){
			if(log!=null){
				log.e(e);
			}
		} catch (IllegalAccessException e) {
			if(log!=null){
				log.e(e);
			}
		} catch (UnsupportedEncodingException e) {
			if(log!=null){
				log.e(e);
			}
		}
		
	}
	
	/**
	 * Object.getClass passes this test under getMethods but carries no Serialize, so encode skips
	 * it.
	 */
	private static boolean isGetter(Method method) {
	    return method.getName().startsWith("get")
	        && method.getParameterTypes().length == 0
	        && !void.class.equals(method.getReturnType());
	}

	/**
	 * The return type is not checked; any one-argument method starting with "set" qualifies.
	 */
	private static boolean isSetter(Method method) {
	    return method.getName().startsWith("set")
	        && method.getParameterTypes().length == 1;
	}
}
