/*
 * Declares the /session base path and holds a UtilisateurDao field.
 */
package sample.data.jpa.web;

import org.springframework.web.bind.annotation.RequestMapping;

import sample.data.jpa.service.UtilisateurDao;

@RequestMapping("/session")
public class UtilisateurController {
    private UtilisateurDao utilisateurDao;
}
