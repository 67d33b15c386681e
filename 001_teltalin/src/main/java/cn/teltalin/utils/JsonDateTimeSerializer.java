/*
 * Jackson serializer that writes a Date as text in the yyyy-MM-dd HH:mm:ss form, attached to
 * entity getters through @JsonSerialize.
 */
package cn.teltalin.utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * 日期时间json序列化：yyyy-MM-dd HH:mm:ss
 */
public class JsonDateTimeSerializer extends JsonSerializer<Date> {
	@Override
	public void serialize(Date date, JsonGenerator gen, SerializerProvider provider) throws IOException {
		// Builds a new SimpleDateFormat on every call, because that class keeps mutable state. The
		// format uses the JVM's default time zone.
		gen.writeString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
	}
}
