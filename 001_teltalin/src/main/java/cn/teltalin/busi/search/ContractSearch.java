/*
 * Contract search criteria over the inherited search fields: a sign date plus fragments of the
 * contract name, the contract code, the first party and the second party. Every criterion is an
 * optional String that this class stores without any checks.
 */
package cn.teltalin.busi.search;

public class ContractSearch extends BusiModelSearch {
    private static final long serialVersionUID = -1484736096536457668L;

    /**
     * Kept as a String, so the caller's text passes through unparsed, and no date format is
     * enforced here.
     */
    private String signDate;
    /**
     * Each Like field is independent, and this class neither trims the values nor adds wildcards
     * to them.
     */
    private String contractNameLike;
    private String contractCodeLike;
    private String firstPartyLike;
    private String secondPartyLike;

    public ContractSearch(){
        super();
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getContractNameLike() {
        return contractNameLike;
    }

    public void setContractNameLike(String contractNameLike) {
        this.contractNameLike = contractNameLike;
    }

    public String getContractCodeLike() {
        return contractCodeLike;
    }

    public void setContractCodeLike(String contractCodeLike) {
        this.contractCodeLike = contractCodeLike;
    }

    public String getFirstPartyLike() {
        return firstPartyLike;
    }

    public void setFirstPartyLike(String firstPartyLike) {
        this.firstPartyLike = firstPartyLike;
    }

    public String getSecondPartyLike() {
        return secondPartyLike;
    }

    public void setSecondPartyLike(String secondPartyLike) {
        this.secondPartyLike = secondPartyLike;
    }
}
