/*
 * Stand-in for the Branch SDK's error type (see Branch.java in this folder): the stand-in never
 * reports one.
 */
package io.branch.referral;

public class BranchError {
    public String getMessage() {
        return "";
    }
}
