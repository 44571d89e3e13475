/*
 * Describes a node that can open a communication link, holds an int authentication id, and gives a
 * full and a short label.
 */
package com.hp.ov.it.comm;

public interface OvEmbNode
{
   public static class CommLinkCreationException extends Exception {}
   
   OvEmbCommLink createCommLink() throws CommLinkCreationException;

   void setAuthenticationId(int authenticationId);
   int getAuthenticationId();

   String getLabel();
   String getShortLabel();
}
