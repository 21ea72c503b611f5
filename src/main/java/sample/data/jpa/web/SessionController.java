/*
 * Declares the /session base path and holds a SessionDao field.
 */
package sample.data.jpa.web;

import org.springframework.web.bind.annotation.RequestMapping;

import sample.data.jpa.service.SessionDao;

@RequestMapping("/session")
public class SessionController {

    private SessionDao sessionDao;

}
