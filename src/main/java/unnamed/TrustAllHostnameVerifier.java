/*
 * Checks hostnames by passing each host and session straight to HttpsURLConnection's default
 * verifier, fetched on every call, so it accepts exactly what that default accepts.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {

	final SslHelper owner;
	
	TrustAllHostnameVerifier(SslHelper owner) {
		this.owner = owner;
	}

	@Override
	public final boolean verify(String host, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
	}
}
