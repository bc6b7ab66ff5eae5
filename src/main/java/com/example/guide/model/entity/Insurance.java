/*
 * Serializable record of an insurance policy as four strings: the policy number, coverage,
 * applicant and insuring company, each with a plain getter and setter.
 */
package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * Route is also Serializable and holds an Insurance; all four fields here are Strings, which
 * serialize as they are.
 */
public class Insurance implements Serializable {

    /**
     * The field is spelled NO, and its accessors getNO and setNO follow that spelling.
     */
    private String NO;
    private String coverage;
    private String applicant;
    private String company;

    public String getNO() {
        return NO;
    }

    public void setNO(String NO) {
        this.NO = NO;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
