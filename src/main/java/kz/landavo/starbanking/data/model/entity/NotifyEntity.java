/*
 * Mutable three-level holder: a NotifyEntity owns Parameter objects, and each Parameter owns the
 * Value choices it allows. No JSON annotations are used, so every level is filled through setters.
 * Each list is kept by reference and stays null until it is set.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.List;

/**
 * A notification type the client can subscribe to, with its parameters.
 */
public class NotifyEntity {

    private String code;
    private String description;
    /**
     * This list is held as given; a caller that changes it afterwards also changes this entity.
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

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * One parameter of the notification and the values it may take.
     */
    public static class Parameter {

        private String code;
        private String description;
        /**
         * The type is free text, and nothing here checks that the values match it.
         */
        private String type;
        /**
         * Stored by reference and null until setValues runs, so callers reading it must handle
         * null.
         */
        private List<Value> values;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Value> getValues() {
            return values;
        }

        public void setValues(List<Value> values) {
            this.values = values;
        }

        /**
         * One allowed value.
         */
        public static class Value {

            /**
             * A code with its description; both stay null until set.
             */
            private String code;
            private String description;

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
        }
    }
}
