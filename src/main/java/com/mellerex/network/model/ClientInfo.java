package com.mellerex.network.model;

/**
 * The device and app as the batch report names them.
 */
public class ClientInfo {

	public String imei = "";

	public String imsi = "";

	public String clientType = "android";

	public String osVersion = "";

	public String version = "";

	/** Screen size in pixels, "width*height". */
	public String pixel = "";
}
