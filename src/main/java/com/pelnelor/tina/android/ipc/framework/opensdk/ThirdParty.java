/*
 * Getters a third party supplies for a vote intent and for a consult-result action, authority,
 * scheme and permission.
 */
package com.pelnelor.tina.android.ipc.framework.opensdk;

public interface ThirdParty {

	String getVoteAction();
	
	String getVoteData();
	
	String getVotePermission();
	
	String getConsultResultAction();

	String getConsultResultAuthority();

	String getConsultResultScheme();

	String getConsultResultPermission();
}
