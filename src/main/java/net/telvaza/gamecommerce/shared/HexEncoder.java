package net.telvaza.gamecommerce.shared;

/**
 * Turns bytes into hex text.
 */
public class HexEncoder {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	private HexEncoder() {
	}

	/**
	 * Encodes the bytes as two lower case hex digits each
	 */
	public static String encode(byte[] bytes) {
		StringBuffer ret = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			ret.append(DIGITS[(bytes[i] >> 4) & 0xF]).append(DIGITS[bytes[i] & 0xF]);
		}
		return ret.toString();
	}
}
