/*
 * Endpoints under /reponse that create standalone short-answer or multiple-choice answers and
 * append accepted strings to an existing answer by id. All of them go through ReponseDao and
 * return plain text.
 */
package sample.data.jpa.web;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

import sample.data.jpa.metier.Choix;
import sample.data.jpa.metier.Reponse;
import sample.data.jpa.metier.ReponseCourte;
import sample.data.jpa.service.ReponseDao;

@Controller
@RequestMapping("/reponse")
public class ReponseController {
    @Autowired
    private ReponseDao rDao;

    @RequestMapping("/createCourte")
    @ResponseBody
    public String createCourte(){
        String rId = "";
        try{
            // Typing the variable as the base Reponse lets one repository save either subtype. JPA
            // writes a row in the base table and one in the subtype's joined table.
            Reponse r = new ReponseCourte();
            this.rDao.save(r);
            rId = String.valueOf(r.getId());

        }catch(Exception ex){
            return "Error creating the Quizz : " + ex.toString();
        }
        return "Quizz succesfully created with id = " + rId;
    }

    @RequestMapping("/createChoix")
    @ResponseBody
    public String createChoix(){
    String rId = "";
        try{
            Reponse r = new Choix();
            this.rDao.save(r);
            rId = String.valueOf(r.getId());

        }catch(Exception ex){
            return "Error creating the Quizz : " + ex.toString();
        }
        return "Quizz succesfully created with id = " + rId;
    }

    @RequestMapping("/addReponse")
    @ResponseBody
    public String addReponse(int id , String reponse){
        try{
            // The lookup uses the base type, so the id may belong to either subtype. An unknown id
            // throws and gives the error text.
            Reponse r = rDao.findById(id).get();
            r.getReponses().add(reponse);
            this.rDao.save(r);
        }catch(Exception ex){
            return "Erreur lors de l'ajout de la réponse : " + ex.toString();
        }
        // The echoed answer is HTML-escaped before it goes into the response body.
        return "Réponse correcte \"" + HtmlUtils.htmlEscape(reponse) + "\" ajoutée " + id;
    }
}
