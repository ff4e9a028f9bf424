/*
 * Wraps one server reply as a result code, a message, optional total and uuid strings, and a
 * generic payload E. fromJson and toJson first call type to build the full generic type
 * BaseModel<args>. They then pass it to a new Gson set to the pattern yyyy-MM-dd HH:mm:ss, so the
 * payload is read as its real class rather than an erased one, and any Date inside it uses that
 * pattern.
 */
package com.za.app.cab.pojo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseModel<E>
{
	@SerializedName("rc")
	private int code;

	/**
	 * Gson fills data from whichever of these keys appears in the reply, and writes it back out
	 * under items.
	 */
	@SerializedName(value = "items", alternate = {"item", "android", "user", "order", "sign", "data", "list"})
	private E	data;
	
	@SerializedName("msg")
	private String message;
	/**
	 * total and uuid carry no annotation, so their JSON keys are the field names themselves.
	 */
	private String total;
	private String uuid;
	/**
	 * Parses a BaseModel whose data field has the given type arguments.
	 */
	public static BaseModel fromJson(String json, Type... typeOfT)
	{
		// Pass one Type matching E: fromJson(json, ContentModel.class) reads a
		// BaseModel<ContentModel>, and a list payload needs a ParameterizedType for
		// List<ContentModel>.
		Type t = type(BaseModel.class, typeOfT);
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().<BaseModel>fromJson(json, t);
	}
	public static String toJson(BaseModel obj, Type... typeOfT)
	{
		Type t = type(BaseModel.class, typeOfT);
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(obj, t);
	}
	// Builds the generic type raw<args...> for Gson
	private static ParameterizedType type(final Class raw, final Type... args)
	{
		return new ParameterizedType()
		{

			@Override
			public Type getRawType()
			{
				return raw;
			}

			@Override
			public Type[] getActualTypeArguments()
			{
				return args;
			}

			@Override
			public Type getOwnerType()
			{
				return null;
			}
		};
	}
	public int getCode()
	{
		return code;
	}
	public E getData()
	{
		return data;
	}
	public String getMessage()
	{
		return message;
	}

	public String getTotal() {
		return total;
	}

	public String getUuid() {
		return uuid;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(E data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
