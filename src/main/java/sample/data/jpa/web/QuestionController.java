/*
 * HTTP endpoints under /question that create, edit and delete Question entities and manage the
 * answer attached to each one. Each handler loads the question by id, changes it, saves it through
 * QuestionDao and returns a plain text message. Any exception, including an unknown id, is caught
 * and returned as an error string, so it never becomes an HTTP error. The answer endpoints need
 * setReponseChoix or setReponseCourte to run first, because a new question has no Reponse.
 */
package sample.data.jpa.web;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

import sample.data.jpa.metier.Choix;
import sample.data.jpa.metier.Question;
import sample.data.jpa.metier.ReponseCourte;
import sample.data.jpa.service.QuestionDao;

@Controller
@RequestMapping("/question")
public class QuestionController {

    @Autowired
    private QuestionDao qDao;

    @RequestMapping("/create")
    @ResponseBody
    public String create(String email, String name){
        String qId = "";
        try{
            Question question = new Question();
            this.qDao.save(question);
            qId = String.valueOf(question.getId());
        }catch(Exception ex){
            return "Error creating the question : " + ex.toString();
        }
        return "Question succesfully created with id = " + qId;
    }

    @RequestMapping("/update")
    @ResponseBody
    public String updateQuestion(int id, String newQ) {
        try {
            // findById returns an Optional. Its get() throws NoSuchElementException for an unknown
            // id, and the catch turns that into the error message.
            Question q = qDao.findById(id).get();
            q.setQuestion(newQ);
            qDao.save(q);
            return "Question succesfully updated!";
        } catch (Exception ex) {
            return "Error updating the question: " + ex.toString();
        }
    }

    @RequestMapping("/getReponse")
    @ResponseBody
    public String getReponse(int id) {
        try {
            Question question = qDao.findById(id).get();
            List<String> results = question.getReponse().getReponses();
            if (results == null) {
                return "Aucune réponse trouvée pour la question " + id;
            }
            // Builds a bracketed, comma-separated list with each answer escaped: the answers "a"
            // and "b<" give "[a,b&lt;]", and an empty list gives "[]".
            String res="[";
            for (int i=0; i<results.size(); i++) {
                res+=HtmlUtils.htmlEscape(results.get(i));
                if(i<results.size()-1)res+=",";
            }
            res+="]";
            return results != null ? "Réponse de la question " + id + " : " + res : "Aucune réponse trouvée pour la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de la récupération de la réponse : " + ex.toString();
        }
    }

    @RequestMapping("/addReponse")
    @ResponseBody
    public String addReponse(int id, String reponse) {
        try {
            Question question = qDao.findById(id).get();
            // Fails with a NullPointerException, caught as an error, if no answer type has been
            // set yet.
            question.getReponse().getReponses().add(reponse);
            qDao.save(question);
            return "Réponse correcte \"" + HtmlUtils.htmlEscape(reponse) + "\" ajoutée à la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de l'ajout de la réponse : " + ex.toString();
        }
    }

    @RequestMapping("/deleteReponse")
    @ResponseBody
    public String deleteReponses(int id, String reponse) {
        try {
            Question question = qDao.findById(id).get();
            // List.remove(Object) removes only the first equal entry. A value that is not present
            // leaves the list unchanged, and the endpoint still reports success.
            question.getReponse().getReponses().remove(reponse);
            qDao.save(question);
            return "Réponses supprimées de la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de la suppression des réponses : " + ex.toString();
        }
    }

    @RequestMapping("/setReponseChoix")
    @ResponseBody
    public String setReponseChoix(int id) {
        try {

            Question question = qDao.findById(id).get();
            // Replaces any previous answer with a new, empty Choix, which the cascade persists on
            // save. The old answer's strings and choices are no longer reached through this
            // question.
            question.setReponse(new Choix());
            qDao.save(question);

            return "Réponses à choix multiple mises sur la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de la mise en place du type 'choix' : " + ex.toString();
        }
    }

    @RequestMapping("/setReponseCourte")
    @ResponseBody
    public String setReponseCourte(int id) {
        try {

            Question question = qDao.findById(id).get();
            // Same as setReponseChoix, but with a ReponseCourte.
            question.setReponse(new ReponseCourte());
            qDao.save(question);

            return "Réponses courtes mises sur la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de la mise en place du type 'réponse courte' : " + ex.toString();
        }
    }

    @RequestMapping("/updateChoix")
    @ResponseBody
    public String addChoix(int id, String choix) {
        try {
            Question question = qDao.findById(id).get();
            // instanceof is false for null too, so a short answer or an unset answer gets this
            // message instead of a failed cast.
            if (!(question.getReponse() instanceof Choix)) {
                return "Erreur : la réponse doit être a choix multiple.";
            }
            ((Choix) question.getReponse()).getChoix().add(choix);
            qDao.save(question);
            return "Choix \"" + HtmlUtils.htmlEscape(choix) + "\" ajouté à la question " + id;
        } catch (Exception ex) {
            return "Erreur lors de l'ajout du choix : " + ex.toString();
        }
    }

    @RequestMapping("/delete")
    @ResponseBody
    public String delete(int id){
        try{
            // Loading first makes an unknown id fail with an error message. The cascade then also
            // deletes the attached Reponse.
            Question q = qDao.findById(id).get();
            this.qDao.delete(q);
        }catch(Exception ex){
            return "Error deleting the question " + id + " :" + ex.toString();
        }
        return "Question " + id + " succesfully deleted!";
    }
}
