/*
 * Plain mutable holder with a getter and a setter for each field and no JSON annotations, so
 * callers fill it through the setters. Each identifier owns a list of Parameter objects, each a
 * code, description and value triple.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.List;

/**
 * A payment identifier (e.g. a utility account) the client saved, with its parameters.
 */
public class IdentifierEntity {

    private String code;
    private String description;
    /**
     * serviceCode and service are separate fields, and nothing here keeps them consistent with
     * each other.
     */
    private String serviceCode;
    private String service;
    /**
     * The list is stored as passed in, not copied, and stays null until setParameters is called.
     */
    private List<Parameter> parameters;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * One parameter of the identifier and its value.
     */
    public static class Parameter {

        /**
         * All three fields stay null until their setters run.
         */
        private String code;
        private String description;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
