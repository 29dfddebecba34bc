/*
 * Converts an OrderDto into a request record holding a status code and a name-to-value map of the
 * order's parameters.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.HashMap;

import kz.landavo.starbanking.data.model.api.account.OrderDto;
import kz.landavo.starbanking.data.model.api.account.OrderParamDto;

public class Request {

    /**
     * Integer constants for request states, grouped in an annotation type so they can be
     * referenced as Request.Type.DONE and so on.
     */
    public @interface Type {
        /**
         * Принята в обработку.
         */
        int ACCEPTED = 0;

        /**
         * Выполнена.
         */
        int DONE = 1;

        /**
         * Отклонена.
         */
        int DECLINED = 2;

        /**
         * В обработке.
         */
        int IN_PROGRESS = 3;

        /**
         * Возникла ошибка.
         */
        int ERROR = 4;
    }

    public long id;

    public String date;

    public String type;

    public int status;

    public String channel;

    public String terminal;

    public String note;

    public String code;

    public boolean declined;

    public HashMap<String, String> parameters = new HashMap<>();

    public Request(OrderDto orderDto) {
        id = orderDto.getId();
        date = orderDto.getDate();
        type = orderDto.getType();
        status = orderDto.getStatus();
        channel = orderDto.getChannel();
        terminal = orderDto.getTerminal();
        note = orderDto.getNote();
        // The declined flag is taken from the DTO's redo value.
        declined = orderDto.getRedo();

        // A null parameter list leaves parameters empty, and a repeated parameter name keeps the
        // last value.
        if (orderDto.getParameters() != null) {
            for (OrderParamDto param : orderDto.getParameters()) {
                parameters.put(param.getName(), param.getValue());
            }
        }
    }
}
